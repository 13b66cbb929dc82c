// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.persistence.spi;

/**
 * Carries a checked exception out of persistence code that may not throw it; the message is
 * the cause's.
 */
public class PersistenceRuntimeException extends RuntimeException {

    public PersistenceRuntimeException(Exception cause) {
        super(cause);
    }
}

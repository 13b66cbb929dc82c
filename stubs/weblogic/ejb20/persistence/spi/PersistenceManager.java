// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.persistence.spi;

/**
 * Persists the instances of one bean; handed to each instance through __WL_setup.
 */
public interface PersistenceManager {
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.utils;

/**
 * Raised where generated code meets a state that it was not generated for.
 */
public class AssertionError extends Error {

    public AssertionError(String message) {
        super(message);
    }
}

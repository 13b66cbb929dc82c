// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

/**
 * The context handler that a call passes when it does not hand on its arguments.
 */
public final class DummyContextHandler {

    public static final DummyContextHandler THE_ONE = new DummyContextHandler();

    private DummyContextHandler() {
    }
}

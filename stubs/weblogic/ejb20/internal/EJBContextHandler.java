// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

/**
 * The context handler that hands on a call's arguments, for a container that asks for them;
 * this one never does, so it keeps nothing.
 */
public final class EJBContextHandler {

    public EJBContextHandler(MethodDescriptor md, Object[] args) {
    }
}

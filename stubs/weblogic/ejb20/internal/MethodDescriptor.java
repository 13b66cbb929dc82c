// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

/**
 * Describes one method of the home or the remote object by the bean method that serves it.
 */
public final class MethodDescriptor {

    private final String beanMethodName;

    MethodDescriptor(String beanMethodName) {
        this.beanMethodName = beanMethodName;
    }

    public String getBeanMethodName() {
        return beanMethodName;
    }
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.interfaces;

/**
 * What preInvoke hands to a remote object: the instance that serves the call.
 */
public interface InvocationWrapper {

    Object getBean();
}

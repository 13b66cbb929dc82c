// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

/**
 * Thrown by preInvoke when the dummy context handler is not enough; this container always
 * accepts it.
 */
public class NeedRealContextHandlerError extends Error {
}

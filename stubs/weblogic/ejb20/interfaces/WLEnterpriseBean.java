// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.interfaces;

import javax.transaction.Transaction;

/**
 * The container's view of any bean instance.
 */
public interface WLEnterpriseBean {

    int __WL_getMethodState();

    void __WL_setMethodState(int state);

    boolean __WL_needsRemove();

    void __WL_setNeedsRemove(boolean needsRemove);

    void __WL_setBeanManagedTransaction(Transaction transaction);
}

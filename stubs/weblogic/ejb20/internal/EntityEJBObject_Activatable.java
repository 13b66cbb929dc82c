// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.persistence.spi.CMPBean;

/**
 * The remote object of one entity. Each call locks the entity, gets a pooled instance activated
 * and loaded for this object's key, and hands it back to the pool when it ends.
 */
public abstract class EntityEJBObject_Activatable implements EJBObject {

    private EntityEJBHome home;
    private Object primaryKey;

    void init(EntityEJBHome home, Object primaryKey) {
        this.home = home;
        this.primaryKey = primaryKey;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public Handle getHandle() {
        return () -> this;
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other != null && other.getEJBHome() == home && primaryKey.equals(other.getPrimaryKey());
    }

    /**
     * Every context handler is accepted, the dummy one too. The entity stays locked until
     * postInvoke.
     */
    protected InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler)
            throws RemoteException {
        home.lockFor(primaryKey).lock();
        CMPBean bean = home.activate(primaryKey);
        return () -> bean;
    }

    /**
     * Stores the instance unless the call ended in a system exception, passivates it and gives it
     * back to the pool, unlocks the entity, then throws what the call threw.
     */
    protected void postInvoke(InvocationWrapper wrapper, Throwable ex) throws Exception {
        CMPBean bean = (CMPBean) wrapper.getBean();
        try {
            if (!(ex instanceof RuntimeException || ex instanceof RemoteException || ex instanceof Error)) {
                bean.ejbStore();
            }
            bean.ejbPassivate();
            home.getPersistenceManager().releaseBean(bean);
        } finally {
            home.lockFor(primaryKey).unlock();
        }
        if (ex instanceof Error) {
            throw (Error) ex;
        }
        if (ex != null) {
            throw (Exception) ex;
        }
    }

    protected void remove(MethodDescriptor md) throws RemoteException, RemoveException {
        home.remove(md, primaryKey);
    }
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

/**
 * The context that the container hands one bean instance: it answers the key that the
 * instance serves at the moment (null while pooled or creating), its remote object and its
 * home. Security, transactions, timers and the environment are not part of this container.
 */
public final class EntityContextImpl implements EntityContext {

    private final EntityEJBHome home;
    private Object primaryKey;

    public EntityContextImpl(EntityEJBHome home) {
        this.home = home;
    }

    public void setPrimaryKey(Object primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public EJBObject getEJBObject() {
        return home.ejbObjectFor(primaryKey);
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public EJBLocalObject getEJBLocalObject() {
        throw unsupported();
    }

    public EJBLocalHome getEJBLocalHome() {
        throw unsupported();
    }

    public Properties getEnvironment() {
        throw unsupported();
    }

    public Identity getCallerIdentity() {
        throw unsupported();
    }

    public Principal getCallerPrincipal() {
        throw unsupported();
    }

    public boolean isCallerInRole(Identity role) {
        throw unsupported();
    }

    public boolean isCallerInRole(String role) {
        throw unsupported();
    }

    public UserTransaction getUserTransaction() {
        throw unsupported();
    }

    public void setRollbackOnly() {
        throw unsupported();
    }

    public boolean getRollbackOnly() {
        throw unsupported();
    }

    public TimerService getTimerService() {
        throw unsupported();
    }

    public Object lookup(String name) {
        throw unsupported();
    }

    private static IllegalStateException unsupported() {
        return new IllegalStateException("Not offered by this container");
    }
}

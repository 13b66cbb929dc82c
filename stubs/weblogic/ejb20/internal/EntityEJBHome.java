// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.CachingManager;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * The remote home of an entity bean, run in-process: it drives the bean's lifecycle on
 * instances from the persistence manager's pool and hands out remote objects by key.
 */
public abstract class EntityEJBHome implements EJBHome, BeanManager, CachingManager {

    private final Class ejbObjectClass;
    private final Class primaryKeyClass;
    private RDBMSPersistenceManager pm;
    private final Map<Object, ReentrantLock> entityLocks = new ConcurrentHashMap<>();

    public EntityEJBHome(Class ejbObjectClass, Class primaryKeyClass) {
        this.ejbObjectClass = ejbObjectClass;
        this.primaryKeyClass = primaryKeyClass;
    }

    /**
     * Joins this home to the persistence manager of its bean and fills every public md_ field
     * with the descriptor of the bean method it names: md_[eo_]method[_parameter codes].
     */
    public void deploy(RDBMSPersistenceManager pm) throws IllegalAccessException {
        this.pm = pm;
        pm.setBeanManager(this);
        for (Field field : getClass().getFields()) {
            if (field.getType() == MethodDescriptor.class && field.getName().startsWith("md_")) {
                String name = field.getName().substring(3);
                if (name.startsWith("eo_")) {
                    name = name.substring(3);
                }
                int end = name.indexOf('_');
                field.set(this, new MethodDescriptor(end < 0 ? name : name.substring(0, end)));
            }
        }
    }

    public RDBMSPersistenceManager getPersistenceManager() {
        return pm;
    }

    /**
     * The remote object for primaryKey.
     */
    public EJBObject ejbObjectFor(Object primaryKey) {
        try {
            EntityEJBObject_Activatable eo =
                (EntityEJBObject_Activatable) ejbObjectClass.getDeclaredConstructor().newInstance();
            eo.init(this, primaryKey);
            return eo;
        } catch (ReflectiveOperationException e) {
            throw new PersistenceRuntimeException(e);
        }
    }

    /**
     * The lock that lets one call at a time work on the entity with primaryKey, so that each
     * call loads what the one before it stored.
     */
    ReentrantLock lockFor(Object primaryKey) {
        return entityLocks.computeIfAbsent(primaryKey, key -> new ReentrantLock());
    }

    /**
     * A pooled instance made to serve primaryKey: ejbActivate, then ejbLoad.
     */
    CMPBean activate(Object primaryKey) throws RemoteException {
        CMPBean bean = pm.getBeanFromPool();
        pm.bind(bean, primaryKey);
        bean.ejbActivate();
        bean.ejbLoad();
        return bean;
    }

    /**
     * ejbCreate gives the key; once the instance serves it, ejbPostCreate writes the row.
     */
    protected Object create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate, Object[] args)
            throws Exception {
        CMPBean bean = pm.getBeanFromPool();
        try {
            Object primaryKey = invoke(ejbCreate, bean, args);
            pm.bind(bean, primaryKey);
            invoke(ejbPostCreate, bean, args);
            bean.ejbPassivate();
            return ejbObjectFor(primaryKey);
        } finally {
            pm.releaseBean(bean);
        }
    }

    protected Object findByPrimaryKey(MethodDescriptor md, Object primaryKey) throws Exception {
        return finder(md, new Object[] {primaryKey}, 1);
    }

    /**
     * Runs the bean's finder that md names on a pooled instance and returns what it returns: one
     * remote object or a Collection of them, whatever the kind of finder.
     */
    protected Object finder(MethodDescriptor md, Object[] args, int kind) throws Exception {
        CMPBean bean = pm.getBeanFromPool();
        try {
            bean.__WL_setIsLocal(false);
            for (Method method : bean.getClass().getMethods()) {
                if (method.getName().equals(md.getBeanMethodName())) {
                    return invoke(method, bean, args);
                }
            }
            throw new NoSuchMethodException(md.getBeanMethodName());
        } finally {
            pm.releaseBean(bean);
        }
    }

    /**
     * Calls method on bean, throwing what the bean threw.
     */
    private static Object invoke(Method method, Object bean, Object[] args) throws Exception {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    /**
     * ejbRemove deletes the entity's row; one that is gone already ends in a RemoteException.
     */
    protected void remove(MethodDescriptor md, Object primaryKey) throws RemoteException, RemoveException {
        CMPBean bean = activate(primaryKey);
        try {
            bean.ejbRemove();
        } catch (RuntimeException e) {
            throw new RemoteException("Could not remove '" + primaryKey + "'", e);
        } finally {
            pm.releaseBean(bean);
        }
    }

    protected void remove(MethodDescriptor md, Handle handle) throws RemoteException, RemoveException {
        remove(md, handle.getEJBObject().getPrimaryKey());
    }

    public HomeHandle getHomeHandle() {
        return () -> this;
    }

    public EJBMetaData getEJBMetaData() {
        return new EJBMetaData() {
            public EJBHome getEJBHome() {
                return EntityEJBHome.this;
            }

            public Class getHomeInterfaceClass() {
                return viewOf(EntityEJBHome.this.getClass(), EJBHome.class);
            }

            public Class getRemoteInterfaceClass() {
                return viewOf(ejbObjectClass, EJBObject.class);
            }

            public Class getPrimaryKeyClass() {
                return primaryKeyClass;
            }

            public boolean isSession() {
                return false;
            }

            public boolean isStatelessSession() {
                return false;
            }
        };
    }

    /**
     * The interface of implementation that extends view: the home or remote interface.
     */
    private static Class viewOf(Class implementation, Class view) {
        for (Class candidate : implementation.getInterfaces()) {
            if (view.isAssignableFrom(candidate)) {
                return candidate;
            }
        }
        return null;
    }
}

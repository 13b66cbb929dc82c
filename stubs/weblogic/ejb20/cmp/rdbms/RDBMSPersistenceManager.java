// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.cmp.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.internal.EntityContextImpl;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.persistence.RSInfoImpl;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * Persistence of one bean class over a JDBC URL: it hands out connections, binds SQL NULL,
 * keeps the pool of bean instances and turns finder rows into remote objects. One connection
 * serves one statement group; there is no transaction manager and no cache beyond the pool.
 */
public final class RDBMSPersistenceManager implements PersistenceManager {

    private final Class beanClass;
    private final String jdbcUrl;
    private final Deque<CMPBean> pool = new ArrayDeque<>();
    private EntityEJBHome home;
    private int selectForUpdate;

    public RDBMSPersistenceManager(Class beanClass, String jdbcUrl) {
        this.beanClass = beanClass;
        this.jdbcUrl = jdbcUrl;
    }

    /**
     * Joins this manager to the home whose instances it persists; the home calls it when it is
     * deployed.
     */
    public void setBeanManager(EntityEJBHome home) {
        this.home = home;
    }

    public BeanManager getBeanManager() {
        return home;
    }

    /**
     * The deployment's select-for-update setting: 0 reads plain, 1 locks with FOR UPDATE and 2
     * with FOR UPDATE NOWAIT.
     */
    public void setSelectForUpdateValue(int selectForUpdate) {
        this.selectForUpdate = selectForUpdate;
    }

    public int getSelectForUpdateValue() {
        return selectForUpdate;
    }

    public ClassLoader getClassLoader() {
        return beanClass.getClassLoader();
    }

    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(jdbcUrl);
    }

    public void releaseResources(Connection conn, Statement stmt, ResultSet rs) {
        releaseArrayResources(conn, new Statement[] {stmt}, rs);
    }

    public void releaseArrayResources(Connection conn, Statement[] stmts, ResultSet rs) {
        close(rs);
        for (Statement stmt : stmts) {
            close(stmt);
        }
        close(conn);
    }

    private static void close(AutoCloseable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (Exception e) {
                // Nothing is left to do with a resource that fails to close.
            }
        }
    }

    /**
     * Binds SQL NULL when value is null and says whether it did. Every nullable field of the
     * beans deployed here is a String, so the NULL is a VARCHAR.
     */
    public boolean setParamNull(PreparedStatement stmt, int index, Object value, String fieldName)
            throws SQLException {
        if (value != null) {
            return false;
        }
        stmt.setNull(index, Types.VARCHAR);
        return true;
    }

    /**
     * Nothing is recorded: with no transaction to flush at commit, every instance is stored when
     * the call that modified it ends.
     */
    public void registerModifiedBean(Object primaryKey) {
    }

    public void unregisterModifiedBean(Object primaryKey) {
    }

    /**
     * A pooled instance with no identity; a new one, set up and given its context, when the pool
     * is empty.
     */
    public synchronized CMPBean getBeanFromPool() {
        if (!pool.isEmpty()) {
            return pool.pop();
        }
        try {
            CMPBean bean = (CMPBean) beanClass.getDeclaredConstructor().newInstance();
            bean.__WL_setup(new HashMap(), this);
            bean.setEntityContext(new EntityContextImpl(home));
            return bean;
        } catch (Exception e) {
            throw new PersistenceRuntimeException(e);
        }
    }

    /**
     * Gives the instance back to the pool without an identity.
     */
    public synchronized void releaseBean(CMPBean bean) {
        bind(bean, null);
        pool.push(bean);
    }

    /**
     * Makes the instance serve primaryKey: its context answers that key from now on.
     */
    public void bind(CMPBean bean, Object primaryKey) {
        ((EntityContextImpl) bean.__WL_getEntityContext()).setPrimaryKey(primaryKey);
    }

    /**
     * An instance serving primaryKey, its fields filled from the finder's row.
     */
    public CMPBean getBeanFromRS(Object primaryKey, RSInfoImpl rsInfo) throws Exception {
        CMPBean bean = getBeanFromPool();
        bind(bean, primaryKey);
        bean.__WL_initialize();
        bean.__WL_loadGroupByIndex(rsInfo.getGroupIndex(), rsInfo.getRS(), rsInfo.getOffset(), bean);
        return bean;
    }

    /**
     * The remote object for primaryKey; the instance that the finder loaded goes back to the
     * pool. Only a remote home is deployed here, so a local object can't be given.
     */
    public EJBObject finderGetEoFromBeanOrPk(CMPBean bean, Object primaryKey, boolean isLocal) {
        releaseBean(bean);
        if (isLocal) {
            throw new IllegalStateException("No local home is deployed for " + beanClass.getName());
        }
        return home.ejbObjectFor(primaryKey);
    }

    public EJBObject finderCacheInsert(CMPBean bean, boolean isLocal) {
        return finderGetEoFromBeanOrPk(bean, bean.__WL_getPrimaryKey(), isLocal);
    }
}

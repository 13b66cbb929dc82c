/*
 * Maps an account entity's three persistent fields, accountId, balance and accountType, onto rows
 * of the ejbAccounts table, using a persistence manager that __WL_setup installs. Getters load all
 * three columns lazily with one SELECT by primary key. Setters flag each changed field and
 * register the bean with the manager once, and ejbStore writes back only the changed non-key
 * columns. Finders build SELECT statements whose locking suffix follows the manager's
 * select-for-update setting, and they turn rows into beans or references through the manager. Each
 * lifecycle callback saves __WL_method_state, sets its own value and restores the old one in
 * finally, which lets setAccountId check whether it runs inside ejbCreate.
 */
package examples.ejb20.basic.containerManaged;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cache.CacheKey;
import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.interfaces.BeanManager;
import weblogic.ejb20.interfaces.CachingManager;
import weblogic.ejb20.persistence.RSInfoImpl;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;
import weblogic.utils.Debug;

/**
 * Overrides the accessor and lifecycle methods of AccountBean with database-backed versions. Index
 * 0 of __WL_isLoaded and __WL_isModified stands for accountId, index 1 for balance and index 2 for
 * accountType throughout the class.
 */
public final class AccountBean_rp7qqq__WebLogic_CMP_RDBMS extends AccountBean implements weblogic.ejb20.persistence.spi.CMPBean {

    //--------------------------------------------------------------------------
    // DEBUG switch
    // ---------------------------------------------------------------------------
    private static final boolean __WL_debug = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;
    /**
     * Any value of this property turns on the Debug.say tracing and stack-trace printing used by
     * nearly every method here.
     */
    private static final boolean __WL_verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

    // ---------------------------------------------------------------------------
    // Instance data
    // ---------------------------------------------------------------------------
    private static String EOL = System.getProperty( "line.separator" );

    /**
     * Kept apart from __WL_ctx and touched only through its getter and setter below.
     */
    private EJBContext __WL_EJBContext;

    /**
     * Holds the lifecycle phase currently running. setEntityContext sets 1, unsetEntityContext 2,
     * ejbCreate 4, ejbPostCreate 8, the remove paths 16, ejbActivate 32, ejbPassivate 64, the load
     * paths 16384 and __WL_store 32768.
     */
    private int __WL_method_state;

    /**
     * The persistent values live in these public fields, but callers should go through the getters
     * so that a lazy load happens first.
     */
    public String accountId;

    public double balance;

    public String accountType;

    /**
     * Always throws, for both the getter and the setter, because an entity bean has no
     * bean-managed transaction to report.
     */
    public Transaction __WL_getBeanManagedTransaction() {
        throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
    }

    @Override
    public void __WL_setBeanManagedTransaction(Transaction t) {
        throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
    }

    /**
     * Stored and returned unchanged for the caller; nothing in this class reads it.
     */
    private short __WL_bean_state;

    private boolean __WL_busy;

    /**
     * Starts as true. It is passed as the isLocal argument to finderGetEoFromBeanOrPk and
     * finderCacheInsert when finders build their results.
     */
    private boolean __WL_isLocal = true;

    /**
     * Flag held for the caller through __WL_needsRemove and __WL_setNeedsRemove; no method here
     * acts on it.
     */
    private boolean __WL_needsRemove;

    @Override
    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    @Override
    public void __WL_setMethodState(int m) {
        __WL_method_state = m;
    }

    @Override
    public boolean __WL_needsRemove() {
        return __WL_needsRemove;
    }

    @Override
    public void __WL_setNeedsRemove(boolean b) {
        __WL_needsRemove = b;
    }

    public boolean __WL_getIsLocal() {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean b) {
        __WL_isLocal = b;
    }

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean b) {
        __WL_busy = b;
    }

    public EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(EJBContext ctx) {
        __WL_EJBContext = ctx;
    }

    //--------------------------------------------------------------------------
    // Instance data
    // ---------------------------------------------------------------------------

    private EntityContext __WL_ctx;

    /**
     * Assigned only in __WL_setup. Every database call, and every setter that registers the bean,
     * needs it set first.
     */
    private RDBMSPersistenceManager __WL_pm;

    /**
     * Taken from the manager in __WL_setup and handed to __WL_getPKFromRS by the finders.
     */
    private ClassLoader __WL_classLoader;

    /**
     * Per-field flag showing that the value was read from the database or copied from another
     * instance, so the getter need not query again.
     */
    private boolean[] __WL_isLoaded;

    /**
     * Per-field flag showing that a setter changed the value. A flagged field is never overwritten
     * by a load or a copy, and __WL_store puts only flagged non-key columns into its UPDATE.
     */
    private boolean[] __WL_isModified;

    /**
     * Set by a successful __WL_loadGroup0 and by ejbCreate; cleared by __WL_initialize.
     */
    private boolean __WL_beanIsLoaded;

    /**
     * Makes sure registerModifiedBean is called at most once between stores. __WL_store,
     * __WL_create and __WL_resetIsModifiedVars clear it again.
     */
    private boolean __WL_modifiedBeanIsRegistered;

    private boolean __WL_invalidatedBeanIsRegistered;

    /**
     * Added to the 1-based column index in __WL_loadGroup0. At 0 the columns read are 1, 2 and 3.
     */
    private int __WL_offset;

    /**
     * Puts the instance back into its empty, unloaded state. The constructor, ejbLoad,
     * ejbPassivate, both remove paths and ejbFindByPrimaryKey (for pooled beans) call it.
     */
    public void __WL_initialize() {
        __WL_initialize_persistent();
        __WL_beanIsLoaded = false;
        __WL_modifiedBeanIsRegistered = false;
    }

    /**
     * Clearing both flag arrays means the next getter call queries the database again instead of
     * returning the reset values below.
     */
    private void __WL_initialize_persistent() {
        for (int i = 0; i < __WL_isLoaded.length; i++) {
            __WL_isLoaded[i] = false;
            __WL_isModified[i] = false;
        }

        this.accountType = null;
        this.balance = 0;
        this.accountId = null;
    }

    public boolean __WL_beanIsLoaded() {
        return __WL_beanIsLoaded;
    }

    /**
     * The arrays must be allocated before __WL_initialize runs, because it loops over them. Their
     * length of 3 gives one slot per persistent field.
     */
    public AccountBean_rp7qqq__WebLogic_CMP_RDBMS() {
        __WL_isLoaded = new boolean[3];
        __WL_isModified = new boolean[3];
        __WL_initialize();
    }

    /**
     * Runs the AccountBean hook in state 1. __WL_ctx is stored only after super returns, so if the
     * hook throws, no context is kept.
     */
    @Override
    public void setEntityContext(EntityContext ctx) {
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 1;
            super.setEntityContext(ctx);
            __WL_ctx = ctx;
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void unsetEntityContext() {
        // The state is restored in finally, so an exception from the hook cannot leave the bean in
        // state 2.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 2;
            super.unsetEntityContext();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void ejbActivate() {
        // Only the AccountBean hook runs here; no fields are loaded on activation, so the getters
        // load lazily later.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 32;
            super.ejbActivate();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    // ........Container Managed Method Implementations..............
    @Override
    public String getAccountId() {
        // Loads from the database only when the field is neither loaded nor modified, so a value
        // set but never loaded is returned as set. A load fills all three fields at once. Checked
        // exceptions from the load are wrapped in PersistenceRuntimeException, since the getter
        // can declare none; runtime ones such as NoSuchEntityException pass through unchanged.
        try {
            if (!__WL_isLoaded[0] && !__WL_isModified[0]) {
                __WL_loadGroup0();
            }
            return this.accountId;
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        }
    }

    @Override
    public void setAccountId(String id) {
        // State 4 is set only by ejbCreate, so the key can be assigned while an ejbCreate call is
        // running and at no other time.
        if (__WL_method_state != 4) {
            throw new IllegalStateException("The setXXX method for a primary key field may only be called during ejbCreate.");
        }
        this.accountId = id;
        __WL_isModified[0] = true;
        // ejbCreate sets __WL_modifiedBeanIsRegistered to true before it calls the AccountBean
        // code, so during creation this block is skipped and no registration happens here.
        if (!__WL_modifiedBeanIsRegistered) {
            __WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
            __WL_modifiedBeanIsRegistered = true;
        }
    }

    @Override
    public double getBalance() {
        try {
            // Same lazy-load rule as getAccountId, using slot 1 for balance.
            if (!__WL_isLoaded[1] && !__WL_isModified[1]) {
                __WL_loadGroup0();
            }
            return this.balance;
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        }
    }

    @Override
    public void setBalance(double bal) {
        // Unlike setAccountId this has no state check, so balance may change in any phase once
        // __WL_pm and __WL_ctx are set, outside ejbCreate.
        this.balance = bal;
        __WL_isModified[1] = true;
        if (!__WL_modifiedBeanIsRegistered) {
            __WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
            __WL_modifiedBeanIsRegistered = true;
        }
    }

    @Override
    public String getAccountType() {
        try {
            // Same lazy-load rule as getAccountId, using slot 2 for accountType.
            if (!__WL_isLoaded[2] && !__WL_isModified[2]) {
                __WL_loadGroup0();
            }
            return this.accountType;
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        }
    }

    @Override
    public void setAccountType(String type) {
        // A null type is kept as null and later bound through setParamNull in __WL_store.
        this.accountType = type;
        __WL_isModified[2] = true;
        if (!__WL_modifiedBeanIsRegistered) {
            __WL_pm.registerModifiedBean(__WL_ctx.getPrimaryKey());
            __WL_modifiedBeanIsRegistered = true;
        }
    }

    /**
     * Returns references for every row whose bal is strictly greater than the argument, in the
     * order the database returns them. No matching rows gives an empty collection rather than an
     * exception.
     */
    public java.util.Collection ejbFindBigAccounts(double balance) throws FinderException {
        if (__WL_verbose) {
            Debug.say("called findBigAccounts");
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        java.util.Collection ret_val;
        int paramIdx = 1;

        // A value of 0 gives a plain SELECT, 1 appends FOR UPDATE and 2 appends FOR UPDATE NOWAIT.
        // Any other value throws an AssertionError before a connection is taken.
        int lock = __WL_pm.getSelectForUpdateValue();
        String sqlString = null;

        switch (lock) {
        case 0:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " > ?" + ") ) ";
            break;
        case 1:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " > ?" + ") ) " 
                + " FOR UPDATE ";
            break;
        case 2:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " > ?" + ") ) " 
                + " FOR UPDATE NOWAIT ";
            break;
        default:
            throw new weblogic.utils.AssertionError("Unknown selectForUpdate type: '" + lock + "'");
        }

        if (__WL_verbose) {
            Debug.say("Finder produced statement string " + sqlString);
        }

        // If getting the connection fails, all three resources are still null when
        // releaseResources is called, and the cause is reported in a FinderException.
        try {
            conn = __WL_pm.getConnection();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);

            throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL + RDBMSUtils.throwable2StackTrace(e));
        }

        // Preparing and executing have their own try so that a failure there releases resources at
        // once. The row-reading block below releases them in its finally, so each path releases
        // one time.
        try {
            stmt = conn.prepareStatement(sqlString);

            stmt.setDouble(paramIdx, balance);
            if (__WL_verbose) {
                Debug.say("paramIdx :" + paramIdx + " binded with value :" + balance);
            }
            paramIdx++;

            // execute the query
            rs = stmt.executeQuery();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);

            throw new FinderException("Exception in findBigAccounts " +"while preparing or executing statement: '" + stmt + "'" + EOL
                + e.toString() + EOL
                + RDBMSUtils.throwable2StackTrace(e));
        }

        try {
            ret_val = new java.util.ArrayList();

            String pk;
            Object eLocalObject;
            AccountBean_rp7qqq__WebLogic_CMP_RDBMS currentBean = null;
            int offset = 0;
            Map beans = new HashMap();

            // The offset is 0 because id is the first selected column. Rows whose id is SQL NULL
            // are skipped, not added.
            while (rs.next()) {
                offset = 0;
                // read the pk from the result set.
                pk = (String) __WL_getPKFromRS(rs, new Integer(offset), __WL_classLoader);
                if (pk != null) {
                    // The RSInfoImpl wraps the result set and column offset, so getBeanFromRS can
                    // fill a bean from the current row. finderGetEoFromBeanOrPk then gives the
                    // object that is added to the result.
                    RSInfoImpl rsInfo = new RSInfoImpl(rs, offset, 0);
                    currentBean =(AccountBean_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromRS(pk, rsInfo);
                    eLocalObject = __WL_pm.finderGetEoFromBeanOrPk(currentBean, pk, __WL_getIsLocal());

                    if (__WL_verbose) {
                        Debug.say("bean after finder load: " + currentBean);
                    }

                    // add to collection.
                    ret_val.add(eLocalObject);

                    beans.put(pk, currentBean);

                }
            }
        } catch (SQLException se) {
            // SQLExceptions raised while stepping through rows get their own message; any other
            // failure falls through to the generic FinderException below.
            throw new FinderException("Exception in 'findBigAccounts' while using result set: '" + rs + "'" + EOL
                                          + se.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(se));
        } catch (Exception e) {
            throw new FinderException("Exception executing finder 'findBigAccounts': " + EOL
                                          + e.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(e));
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }

        return ret_val;
    }

    /**
     * Single-object finder that matches bal exactly. No rows gives ObjectNotFoundException, and
     * more than one distinct key gives a FinderException. For example, rows with ids A and B make
     * the map size 2 and the call fails. Two rows with the same id count once because the map is
     * keyed by id, and the reference returned is the one built from the last row read.
     */
    public Object ejbFindAccount(double balance) throws FinderException {
        if (__WL_verbose) {
            Debug.say("called findAccount.");
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Object ret_val = null;
        java.util.Map beans = null;
        int paramIdx = 1;

        int lock = __WL_pm.getSelectForUpdateValue();
        String sqlString = null;

        switch (lock) {
        case 0:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " = ?" + ") ) ";
            break;
        case 1:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " = ?" + ") ) " 
                + " FOR UPDATE ";
            break;
        case 2:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "bal" 
                + " = ?" + ") ) " 
                + " FOR UPDATE NOWAIT ";
            break;
        default:
            throw new weblogic.utils.AssertionError("Unknown selectForUpdate type: '" + lock + "'");
        }

        if (__WL_verbose) {
            Debug.say("Finder produced statement string " + sqlString);
        }

        try {
            conn = __WL_pm.getConnection();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);
            throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL + RDBMSUtils.throwable2StackTrace(e));
        }

        try {
            stmt = conn.prepareStatement(sqlString);
        
            stmt.setDouble(paramIdx, balance);
            if (__WL_verbose) {
                Debug.say("paramIdx :" + paramIdx + " binded with value :" + balance);
            }
            paramIdx++;

            rs = stmt.executeQuery();

            // read results from results from rs.
            String key;

            Integer offset;
            beans = new HashMap();
            AccountBean_rp7qqq__WebLogic_CMP_RDBMS curBean;

            // Each row is handed to the manager as it is read, so beans may already be built for
            // rows found before a later size check fails.
            while (rs.next()) {
                offset = new Integer(0);

                key = (String) __WL_getPKFromRS(rs, offset, __WL_classLoader);
                if (key != null) {
                    RSInfoImpl rsInfo = new RSInfoImpl(rs, offset.intValue(), 0);
                    curBean =(AccountBean_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromRS(key, rsInfo);
                    ret_val = __WL_pm.finderGetEoFromBeanOrPk(curBean, key, __WL_getIsLocal());

                    if (__WL_verbose) {
                        Debug.say("bean after finder load: " + curBean);
                    }
                    beans.put(key, curBean);

                }
            }
            // check the map to ensure we've loaded the right number of beans.
            if (beans.size() == 0) {
                if (__WL_verbose) {
                    Debug.say("Throwing FinderException because bean wasn't found.");
                }
                throw new ObjectNotFoundException("Bean not found in 'findAccount'.");
            } else if (beans.size() != 1) {
                throw new FinderException("finder/ejbSelect 'findAccount'"
                    + "has returned more than one value.  We were expecting "
                    + "only ONE value.  See EJB Spec 10.5.6.1, 10.5.7.1");
            }
        } catch (FinderException fe) {
            throw fe;
        } catch (SQLException se) {
            throw new FinderException("Problem in findAccount while preparing or executing statement: '" + stmt + "': " + EOL
                                          + se.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(se));
        } catch (Exception e) {
            throw new FinderException("Exception raised in findAccount " + EOL
                                          + e.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(e));
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }

        return ret_val;
    }

    /**
     * Returns references for rows whose type column IS NULL. No parameter is bound, and no
     * matching rows gives an empty collection.
     */
    public java.util.Collection ejbFindNullAccounts() throws FinderException {
        if (__WL_verbose) {
            Debug.say("called findNullAccounts");
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        java.util.Collection ret_val;

        int lock = __WL_pm.getSelectForUpdateValue();
        String sqlString = null;

        switch (lock) {
        case 0:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " WL0." + "type" 
                + " IS NULL ) ";
            break;
        case 1:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " WL0." + "type" 
                + " IS NULL ) " 
                + " FOR UPDATE ";
            break;
        case 2:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " WL0." + "type" 
                + " IS NULL ) " 
                + " FOR UPDATE NOWAIT ";
            break;
        default:
            throw new weblogic.utils.AssertionError("Unknown selectForUpdate type: '" + lock + "'");
        }

        if (__WL_verbose) {
            Debug.say("Finder produced statement string " + sqlString);
        }

        try {
            conn = __WL_pm.getConnection();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);

            throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL + RDBMSUtils.throwable2StackTrace(e));
        }

        try {
            stmt = conn.prepareStatement(sqlString);
            // execute the query
            rs = stmt.executeQuery();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);

            throw new FinderException("Exception in findNullAccounts " +"while preparing or executing statement: '" + stmt + "'" + EOL
                + e.toString() + EOL
                + RDBMSUtils.throwable2StackTrace(e));
        }

        try {
            ret_val = new java.util.ArrayList();

            String pk;
            Object eLocalObject;
            AccountBean_rp7qqq__WebLogic_CMP_RDBMS currentBean = null;
            int offset = 0;
            Map beans = new HashMap();

            while (rs.next()) {
                offset = 0;
                // read the pk from the result set.
                pk = (String) __WL_getPKFromRS(rs, new Integer(offset), __WL_classLoader);
                if (pk != null) {
                    RSInfoImpl rsInfo = new RSInfoImpl(rs, offset, 0);
                    currentBean =(AccountBean_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromRS(pk, rsInfo);
                    eLocalObject = __WL_pm.finderGetEoFromBeanOrPk(currentBean, pk, __WL_getIsLocal());

                    if (__WL_verbose) {
                        Debug.say("bean after finder load: " + currentBean);
                    }

                    // add to collection.
                    ret_val.add(eLocalObject);

                    beans.put(pk, currentBean);

                }
            }
        } catch (SQLException se) {
            throw new FinderException("Exception in 'findNullAccounts' while using result set: '" + rs + "'" + EOL
                                          + se.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(se));
        } catch (Exception e) {
            throw new FinderException("Exception executing finder 'findNullAccounts': " + EOL
                                          + e.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(e));
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }

        return ret_val;
    }

    /**
     * Looks up one row by id. A null key is bound as an SQL NULL VARCHAR; under standard SQL, id =
     * NULL matches no row, so that call ends in ObjectNotFoundException.
     */
    public Object ejbFindByPrimaryKey(String primaryKey) throws FinderException {
        if (__WL_verbose) {
            Debug.say("called findByPrimaryKey.");
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Object ret_val = null;
        java.util.Map beans = null;
        int paramIdx = 1;

        int lock = __WL_pm.getSelectForUpdateValue();
        String sqlString = null;

        switch (lock) {
        case 0:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "id" 
                + " = ?" + ") ) ";
            break;
        case 1:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "id" 
                + " = ?" + ") ) " 
                + " FOR UPDATE ";
            break;
        case 2:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal "
                + " FROM ejbAccounts WL0 "
                + " WHERE (" + " (WL0." + "id" 
                + " = ?" + ") ) " 
                + " FOR UPDATE NOWAIT ";
            break;
        default:
            throw new weblogic.utils.AssertionError("Unknown selectForUpdate type: '" + lock + "'");
        }

        if (__WL_verbose) {
            Debug.say("Finder produced statement string " + sqlString);
        }

        try {
            conn = __WL_pm.getConnection();
        } catch (Exception e) {
            __WL_pm.releaseResources(conn, stmt, rs);
            throw new FinderException("Couldn't get connection: " + EOL + e.toString() + EOL + RDBMSUtils.throwable2StackTrace(e));
        }

        try {
            stmt = conn.prepareStatement(sqlString);
        
            if (primaryKey == null) {
                    stmt.setNull(paramIdx, Types.VARCHAR);
            } else {
                stmt.setString(paramIdx, primaryKey);
                if (__WL_verbose) {
                    Debug.say("paramIdx :" + paramIdx + " binded with value :" + primaryKey);
                }
            }
            paramIdx++;

            rs = stmt.executeQuery();

            // read results from results from rs.
            String key;

            Integer offset;
            beans = new HashMap();
            AccountBean_rp7qqq__WebLogic_CMP_RDBMS curBean;

            while (rs.next()) {
                offset = new Integer(0);

                key = (String) __WL_getPKFromRS(rs, offset, __WL_classLoader);
                if (key != null) {
                    // Unlike the other finders, this one takes an instance from the pool, fills it
                    // straight from the row with __WL_loadGroup0FromRS and then inserts it through
                    // finderCacheInsert, which gives the return value.
                    curBean = (AccountBean_rp7qqq__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();
                    curBean.__WL_initialize(); // in case this is from the bean pool
                    curBean = __WL_loadGroup0FromRS(rs, offset, curBean);
                    ret_val = __WL_pm.finderCacheInsert(curBean, __WL_getIsLocal());

                    if (__WL_verbose) {
                        Debug.say("bean after finder load: " + curBean);
                    }
                    beans.put(key, curBean);

                }
            }
            // check the map to ensure we've loaded the right number of beans.
            if (beans.size() == 0) {
                if (__WL_verbose) {
                    Debug.say("Throwing FinderException because bean wasn't found.");
                }
                // The message quotes the key as passed, so a null key reads as 'null'.
                throw new ObjectNotFoundException("Bean with primary key '" + primaryKey + "' was not found by 'findByPrimaryKey'.");
            } else if (beans.size() != 1) {
                throw new FinderException("finder/ejbSelect 'findByPrimaryKey'"
                    + "has returned more than one value.  We were expecting "
                    + "only ONE value.  See EJB Spec 10.5.6.1, 10.5.7.1");
            }
        } catch (FinderException fe) {
            throw fe;
        } catch (SQLException se) {
            throw new FinderException("Problem in findByPrimaryKey while preparing or executing statement: '" + stmt + "': " + EOL
                                          + se.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(se));
        } catch (Exception e) {
            throw new FinderException("Exception raised in findByPrimaryKey " + EOL
                                          + e.toString() + EOL
                                          + RDBMSUtils.throwable2StackTrace(e));
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }

        return ret_val;
    }

    /**
     * Reads all three columns for the primary key held by __WL_ctx and fills only the fields that
     * are neither loaded nor modified. The SELECT order id, type, bal puts accountId at column 1,
     * accountType at 2 and balance at 3. A missing row throws NoSuchEntityException. It is
     * declared to throw Exception, which the getters wrap.
     */
    public void __WL_loadGroup0() throws Exception {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        int lock = __WL_pm.getSelectForUpdateValue();
        String sqlString = null;
        switch (lock) {
        case 0:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal  " 
                + "FROM ejbAccounts WL0  " + "WHERE WL0." 
                + "id" + " = ? " ;
            break;
        case 1:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal  " 
                + "FROM ejbAccounts WL0  " + "WHERE WL0." 
                + "id" + " = ? "  + " FOR UPDATE ";
            break;
        case 2:
            sqlString = "SELECT WL0.id, WL0.type, WL0.bal  " 
                + "FROM ejbAccounts WL0  " + "WHERE WL0." 
                + "id" + " = ? "  + " FOR UPDATE NOWAIT ";
            break;
        default:
            throw new weblogic.utils.AssertionError("Unknown selectForUpdate type: '" + lock + "'");
        }

        try {

            if (__WL_verbose) {
                Debug.say("__WL_loadGroup0 for pk=" + __WL_ctx.getPrimaryKey());
            }

            String key = (String) __WL_ctx.getPrimaryKey();

            // Take care of group 0.
            conn = __WL_pm.getConnection();
            stmt = conn.prepareStatement(sqlString);
            int paramIdx = 1;

            // setParamNull returns true when it has bound a null itself; only when it returns
            // false is the key bound here as a string.
            if (!__WL_pm.setParamNull(stmt, paramIdx, key, "accountId")) {
                stmt.setString(paramIdx, key);
                if (__WL_verbose) {
                    Debug.say("paramIdx :" + paramIdx + " binded with value :" + key);
                }
            }
            paramIdx++;

            if (__WL_verbose) {
                Debug.say("__WL_loadGroup0 for pk=" + __WL_ctx.getPrimaryKey() + ", executeQuery: " + sqlString);
            }

            rs = stmt.executeQuery();


            if (rs.next()) {
                if (__WL_verbose) {
                    Debug.say("__WL_loadGroup0 for pk=" + __WL_ctx.getPrimaryKey() + " now read columns from Results.");
                }
                // With __WL_offset at 0, rs_idx starts at 1, then moves to 2 for type and 3 for
                // bal.
                int rs_idx = 1 + __WL_offset;
                if (!__WL_isLoaded[0] && !__WL_isModified[0]) {
                    this.accountId = rs.getString(rs_idx);
                    if (rs.wasNull()) {
                        this.accountId = null;
                    }
                } else {
                    // The column is still read but the value is thrown away, so a field already
                    // loaded or modified keeps its value in memory.
                    rs.getString(rs_idx);
                }
                rs_idx += 1;
                if (!__WL_isLoaded[2] && !__WL_isModified[2]) {
                    this.accountType = rs.getString(rs_idx);
                    if (rs.wasNull()) {
                        this.accountType = null;
                    }
                } else {
                    rs.getString(rs_idx);
                }
                rs_idx += 1;
                // JDBC getDouble returns 0 for SQL NULL and there is no wasNull check here, so a
                // NULL bal column loads as 0.0.
                if (!__WL_isLoaded[1] && !__WL_isModified[1]) {
                    this.balance = rs.getDouble(rs_idx);
                } else {
                    rs.getDouble(rs_idx);
                }
                rs_idx += 1;

                // All three flags are set only after every column has been read. If a read throws
                // partway, the flags stay false and the next getter queries again.
                __WL_isLoaded[0] = true;
                __WL_isLoaded[2] = true;
                __WL_isLoaded[1] = true;

                __WL_beanIsLoaded = true;
            } else {
                if (__WL_verbose) {
                    Debug.say("__WL_loadGroup0 could not find primary key " + key);
                }
                throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" + key + "' not found.");
            }
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }
    }

    /**
     * Fills the given bean from the current row, not this instance, reading columns offset+1 (id),
     * offset+2 (type) and offset+3 (bal). The same rule applies: loaded or modified fields are
     * kept. It returns the same bean and, unlike __WL_loadGroup0, does not set __WL_beanIsLoaded.
     */
    public AccountBean_rp7qqq__WebLogic_CMP_RDBMS __WL_loadGroup0FromRS(ResultSet rs, Integer offset, AccountBean_rp7qqq__WebLogic_CMP_RDBMS $bean)
            throws java.sql.SQLException, Exception {
        if (__WL_verbose) {
            Debug.say("__WL_loadGroup0FromRS");
        }

        int rs_idx = offset.intValue();
        if (!$bean.__WL_isLoaded[0] && !$bean.__WL_isModified[0]) {
            $bean.accountId = rs.getString(1 + rs_idx);
            if (rs.wasNull()) {
                $bean.accountId = null;
            }
        } else {
            rs.getString(1 + rs_idx);
        }
        if (!$bean.__WL_isLoaded[2] && !$bean.__WL_isModified[2]) {
            $bean.accountType = rs.getString(2 + rs_idx);
            if (rs.wasNull()) {
                $bean.accountType = null;
            }
        } else {
            rs.getString(2 + rs_idx);
        }
        if (!$bean.__WL_isLoaded[1] && !$bean.__WL_isModified[1]) {
            $bean.balance = rs.getDouble(3 + rs_idx);
        } else {
            rs.getDouble(3 + rs_idx);
        }

        $bean.__WL_isLoaded[0] = true;
        $bean.__WL_isLoaded[2] = true;
        $bean.__WL_isLoaded[1] = true;

        return $bean;
    }

    /**
     * The primary key is the first column after the offset; with offset 0 that is column 1. An SQL
     * NULL gives null, which every finder treats as a row to skip.
     */
    public static Object __WL_getPKFromRS(ResultSet rs, Integer offset, ClassLoader instanceLoader)
            throws java.sql.SQLException, Exception {
        int rs_idx = offset.intValue();
        Object thePK = null;
        thePK = rs.getString(1 + rs_idx);
        if (rs.wasNull()) {
            thePK = null;
        }
        return thePK;
    }

    /**
     * Gives instance-level access to the static key reader for callers that hold only a CMPBean
     * reference.
     */
    @Override
    public Object __WL_getPKFromRSInstance(ResultSet rs, Integer offset, ClassLoader instanceLoader)
            throws java.sql.SQLException, Exception {
        return __WL_getPKFromRS(rs, offset, instanceLoader);
    }

    @Override
    public void __WL_setup(Map beanLocks, PersistenceManager pm) {
        if (__WL_verbose) {
            Debug.say("AccountBean_rp7qqq__WebLogic_CMP_RDBMS.setup called.");
        }
        if ( __WL_debug ) {
            weblogic.utils.Debug.assertion(beanLocks != null);
            weblogic.utils.Debug.assertion(pm != null);
        }

        // use pm for db access.
        this.__WL_pm = (RDBMSPersistenceManager) pm;
        __WL_classLoader = this.__WL_pm.getClassLoader();

        if ( __WL_debug )
            weblogic.utils.Debug.assertion(__WL_classLoader != null);

    }

    public EntityContext __WL_getEntityContext() {
        return __WL_ctx;
    }

    /**
     * Returns the field directly without a lazy load, so during ejbCreate it gives whatever
     * setAccountId stored.
     */
    public Object __WL_getPrimaryKey() {
        return accountId;
    }

    @Override
    public void __WL_superEjbLoad() {
        // Runs the AccountBean ejbLoad hook in load state without first clearing the fields,
        // unlike ejbLoad below, which resets the instance before calling the same hook.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16384;
            super.ejbLoad();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void __WL_copyFrom(CMPBean $bean) {
        // Copies values only into slots here that are neither loaded nor modified, and only from
        // slots loaded in the source. For example, if this bean has balance modified and the
        // source has all three loaded, only accountId and accountType are copied. A source of
        // another class fails the cast with ClassCastException, which is rethrown.
        AccountBean_rp7qqq__WebLogic_CMP_RDBMS from;
        try {
            from = (AccountBean_rp7qqq__WebLogic_CMP_RDBMS) $bean;
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        }
        if (!__WL_isLoaded[0] && !__WL_isModified[0]) {
            if (from.__WL_isLoaded[0]) {
                if (__WL_verbose) {
                    Debug.say("copying field 'accountId' to bean '" + from.__WL_getPrimaryKey() + "'.");
                }
                this.accountId = from.accountId;
                __WL_isLoaded[0] = true;
            }
        }
        if (!__WL_isLoaded[1] && !__WL_isModified[1]) {
            if (from.__WL_isLoaded[1]) {
                if (__WL_verbose) {
                    Debug.say("copying field 'balance' to bean '" + from.__WL_getPrimaryKey() + "'.");
                }
                this.balance = from.balance;
                __WL_isLoaded[1] = true;
            }
        }
        if (!__WL_isLoaded[2] && !__WL_isModified[2]) {
            if (from.__WL_isLoaded[2]) {
                if (__WL_verbose) {
                    Debug.say("copying field 'accountType' to bean '" + from.__WL_getPrimaryKey() + "'.");
                }
                this.accountType = from.accountType;
                __WL_isLoaded[2] = true;
            }
        }
    }

    @Override
    public void __WL_loadGroupByIndex(int index, ResultSet rs, Integer offset, EntityBean bean)
            throws Exception {
        // The entity has a single field group, so only index 0 is valid; any other index throws
        // AssertionError.
        switch (index) {
        case 0:
            __WL_loadGroup0FromRS(rs, offset, (AccountBean_rp7qqq__WebLogic_CMP_RDBMS)bean);
            break;
        default:
            throw new weblogic.utils.AssertionError("Bad Group index: " + index);
        }
    }

    @Override
    public void __WL_loadCMRFieldByCmrField(String cmrField, ResultSet rs, Integer offset, EntityBean bean)
            throws Exception {
        // The entity has no relationship fields, so there is nothing to load for any name.
        return;
    }

    public PersistenceManager __WL_getPersistenceManager() {
        return __WL_pm;
    }

    @Override
    public void __WL_ejbRemoveWithoutDBUpdate() throws RemoveException {
        // Runs the AccountBean remove hook and resets the instance without issuing the DELETE that
        // ejbRemove sends.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16;

            if (__WL_verbose) {
                Debug.say("ejbRemoveWithoutDBUpdate " + __WL_ctx.getPrimaryKey());
            }
            super.ejbRemove();
            __WL_initialize();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void __WL_makeCascadeDelList( Map alreadyDeleted,
        List normalList, List priorityList, boolean isMemberBean)
            throws Exception {

        // Collects this bean for a cascading delete, keyed by a CacheKey built from its primary
        // key and the bean manager. A key seen before is ignored, which stops cycles from adding a
        // bean twice. Member beans go to priorityList and all others to normalList.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16;
            Object pk = __WL_ctx.getPrimaryKey();
            BeanManager beanManager = __WL_pm.getBeanManager();
            CacheKey ck = new CacheKey(pk, (CachingManager) beanManager);

            if (alreadyDeleted.get(ck) == null) {
                // there is no entry with this same primary key.
                alreadyDeleted.put(ck, this);
                if (isMemberBean) {
                    priorityList.add(this);
                } else {
                    normalList.add(this);
                }
            } else {
                // already in the list; not added again.
                if (__WL_verbose) {
                    Debug.say("Trying to add " + ck +" to list during cascade delete, " + "but it already exists in the list, a possible circular detect, ignored.");
                }
            }
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }    //end __WL_makeCascadeDelList

    @Override
    public java.sql.PreparedStatement[] __WL_getBulkStmtArray(Connection conn)
        throws Exception {
        // Returns one prepared INSERT whose column order id, bal, type matches the binding order
        // of __WL_setBeanParamsForCreateArray. The caller owns the statement and must close it.
        if (__WL_verbose) {
            Debug.say("called __WL_getBulkStmtArray.");
        }
        PreparedStatement sqlStm[] = new PreparedStatement[1];
        sqlStm[0] = null;
        String sqlString[] = new String[1];
        sqlString[0] = "INSERT INTO ejbAccounts (id, bal, type) VALUES (?, ?, ?)";
        if (__WL_verbose) {
            for (int i = 0; i < sqlString.length; i++) {
                Debug.say("__WL_getBulkStmtArray() produced sqlString " + sqlString[i]);
            }
        }
        sqlStm[0] = conn.prepareStatement(sqlString[0]);
            return sqlStm;
    }

    @Override
    public void __WL_setBeanParamsForCreateArray(java.sql.PreparedStatement[] sqlStmts)
        throws Exception {
        // Binds 1 = accountId, 2 = balance and 3 = accountType into the first statement. Both
        // strings go through setParamNull so that nulls are bound by the manager; balance is
        // primitive, so it is always bound as a double.
        int paramIdx = 1;

        if (!__WL_pm.setParamNull(sqlStmts[0], paramIdx, this.accountId, "accountId")) {
            sqlStmts[0].setString(paramIdx, this.accountId);
            if (__WL_verbose) {
                Debug.say("paramIdx :" + paramIdx + " binded with value :" + this.accountId);
            }
        }
        paramIdx++;

        sqlStmts[0].setDouble(paramIdx, this.balance);
        if (__WL_verbose) {
            Debug.say("paramIdx :" + paramIdx + " binded with value :" + this.balance);
        }
        paramIdx++;

        if (!__WL_pm.setParamNull(sqlStmts[0], paramIdx, this.accountType, "accountType")) {
            sqlStmts[0].setString(paramIdx, this.accountType);
            if (__WL_verbose) {
                Debug.say("paramIdx :" + paramIdx + " binded with value :" + this.accountType);
            }
        }
        paramIdx++;

    }

    @Override
    public void __WL_resetIsModifiedVars() {
        // Clears every modified flag and the registration marker without writing anything, so
        // pending changes are no longer tracked by this instance.
        for (int i = 0; i < __WL_isModified.length; i++) {
            __WL_isModified[i] = false;
        }
        __WL_modifiedBeanIsRegistered = false;

    }

    public boolean __WL_exists(Object key) {
        // Returns true when any row has the given id. The key must be a String or the cast throws
        // ClassCastException, which is rethrown; checked failures are wrapped in
        // PersistenceRuntimeException.
        if (__WL_verbose) {
            Debug.say("exists: " + key);
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            String accountId = (String) key;

            conn = __WL_pm.getConnection();

            stmt = conn.prepareStatement("select id from ejbAccounts where id" + " = ?");

            int paramIdx = 1;
            if (!__WL_pm.setParamNull(stmt, paramIdx, accountId, "accountId")) {
                stmt.setString(paramIdx, accountId);
                if (__WL_verbose) {
                    Debug.say("paramIdx :" + paramIdx + " binded with value :" + accountId);
                }
            }
            paramIdx++;

            // execute the query
            rs = stmt.executeQuery();

            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        } finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }
    }

    @Override
    public void __WL_checkExistsOnMethod() throws NoSuchEntityException
    {
    }

    @Override
    public short __WL_getBeanState() {
        return __WL_bean_state;
    }

    @Override
    public void __WL_setBeanState(short state) {
        __WL_bean_state = state;
    }

    @Override
    public String __WL_getM2NSQL(String __WL_cmrFieldOrTableName,
        int operation) {
        // Returns an empty string for every argument.
        if ("".equals(__WL_cmrFieldOrTableName)) {
            return "";
        }
        else { 
            return "";
        }
    }   //end  __WL_getM2NSQL

    @Override
    public void __WL_setBeanParamsForM2NStmt(PreparedStatement stmt,
        String cmrField, int operation) throws java.sql.SQLException {
    } //end     __WL_setBeanParamsForM2NStmt

    /**
     * __WL_isModified[0] becomes true only through setAccountId, and ejbCreate clears it just
     * before calling the AccountBean code. So this fails with CreateException unless that code
     * assigned the key.
     */
    void pkCheck() throws CreateException {
        if (!__WL_isModified[0]) {
        throw new CreateException("In EJB containerManaged, primary key field 'accountId' was not " +"set during ejbCreate.  All primary key fields must be initialized during ejbCreate.");
        }
    }

    // ........EJB 20 Create Lifecycle Implementation...........
    @Override
    public String ejbCreate(String id, double balance, String type)
        throws CreateException {
        // Marks every field as loaded and unmodified, pre-registers the bean and clears the
        // values. It then runs the AccountBean ejbCreate in state 4, so setters record their
        // changes and setAccountId is allowed. Finally it checks that the key was set and returns
        // it. No row is inserted here; ejbPostCreate does that through __WL_create.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 4;

            this.__WL_isLoaded[0] = true;
            this.__WL_isModified[0] = false;
            this.__WL_isLoaded[2] = true;
            this.__WL_isModified[2] = false;
            this.__WL_isLoaded[1] = true;
            this.__WL_isModified[1] = false;
            this.__WL_beanIsLoaded = true;
            // Setting this to true first keeps the setters called during creation from calling
            // registerModifiedBean.
            this.__WL_modifiedBeanIsRegistered = true;

            // Clearing the values means nothing from an earlier use of a pooled instance survives
            // into the new entity.
            accountType = null;
            this.balance = 0;
            accountId = null;

            super.ejbCreate(id, balance, type);
                        pkCheck(); 

            return (String) __WL_getPrimaryKey();
        } catch (CreateException ce) {
            throw ce;
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void ejbPostCreate(String id, double balance, String type) {
        // Runs the AccountBean post-create hook in state 8 and then inserts the row. A
        // DuplicateKeyException or other checked failure from __WL_create reaches the caller
        // wrapped in PersistenceRuntimeException.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 8;
            super.ejbPostCreate(id, balance, type);
            __WL_create();
        } catch (RuntimeException rte) {
            if (__WL_verbose) {
                Debug.say("rethrowing RuntimeException.");
                rte.printStackTrace();
            }
            throw rte;
        } catch (Exception e) {
            if (__WL_verbose) {
                Debug.say("wrapping Exception in PersistenceRuntimeException.");
                e.printStackTrace();
            }
            throw new PersistenceRuntimeException(e);
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    /**
     * Inserts the row with the values ejbCreate left in the fields. On success it clears the
     * modified flags and registration and returns the key. If the insert throws SQLException, an
     * existence query decides whether to report DuplicateKeyException or rethrow the original
     * error.
     */
    private java.lang.Object __WL_create() throws Exception {
        if (__WL_verbose) {
            Debug.say("called __WL_create.");
        }
        Connection conn = null;
        PreparedStatement[] stmt = new PreparedStatement[1];
        stmt[0] = null;
        String[] sqlString = new String[1];
        int[] numRowsUpdated = new int[1];
        String primaryKey = null;

        try {
            primaryKey = this.accountId;

            // obtain a DB connection
            conn = __WL_pm.getConnection();
            if (__WL_verbose) {
                Debug.say("__WL_create() got connection.");
            }

            sqlString[0] = "INSERT INTO ejbAccounts (id, bal, type) VALUES (?, ?, ?)";
            if (__WL_verbose) {
                for (int i = 0; i < sqlString.length; i++) {
                    Debug.say("__WL_create() produced sqlString " + sqlString[i]);
                }
            }

            stmt[0] = conn.prepareStatement(sqlString[0]);

            __WL_setBeanParamsForCreateArray(stmt);

            if (__WL_verbose) {
                Debug.say("__WL_create() about to execute sql.");
            }
            for (int i = 0; i < sqlString.length; i++) {
                // Any update count other than 1 is treated as a failed create and reported with
                // the key in the message.
                numRowsUpdated[i] = stmt[i].executeUpdate();
                if (numRowsUpdated[i] != 1) {
                    throw new Exception("Failed to CREATE Bean.  Primary Key Value: '" + primaryKey + "'");
                }
            }

            // reset the modified flags
            for (int m = 0; m < __WL_isModified.length; m++) {
                __WL_isModified[m] = false;
            }
            __WL_modifiedBeanIsRegistered = false;

            // return the primary key so the container knows where to find the bean.
            return primaryKey;

        } catch (SQLException se) {
            // __WL_exists is only consulted after the insert failed; if that
            // check fails itself, the original SQLException is rethrown.

            if (__WL_verbose) {
                Debug.say("__WL_create() checking for duplicate key " + primaryKey);
            }
            boolean exists;
            try {
                exists = __WL_exists(primaryKey);
            } catch (Exception ignore) {
                throw se;
            }
            if (exists) {
                throw new DuplicateKeyException("Bean with primary key: '" + primaryKey + "' already exists.");
            }

            // if we get here, then we know it wasn't a duplicate key, so
            // rethrow the original SQL Exception
            throw se;
        } finally {
            // The statement array and connection are released here on both success and failure; no
            // result set is passed because an INSERT returns none.
            __WL_pm.releaseArrayResources(conn, stmt, null);
        }
    }

    @Override
    public void ejbRemove()
        throws RemoveException {
        // Runs the AccountBean remove hook first, then deletes the row by the key in __WL_ctx.
        // Zero rows deleted throws NoSuchEntityException, a RuntimeException that is rethrown
        // unchanged. The instance is reset only when the delete succeeds.
        Connection conn = null;
        PreparedStatement[] stmt = new PreparedStatement[1];
        stmt[0] = null;
        String[] sqlString = new String[1];
        int[] numRowsUpdated = new int[1];
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16;

            int paramIdx = 1;

            if (__WL_verbose) {
                Debug.say("ejbRemove " + __WL_ctx.getPrimaryKey());
            }
            super.ejbRemove();

            try {
                String accountId = (String) __WL_ctx.getPrimaryKey();

                conn = __WL_pm.getConnection();

                sqlString[0] = "DELETE FROM ejbAccounts WHERE id = ?";

                stmt[0] = conn.prepareStatement(sqlString[0]);

                paramIdx = 1;
                PreparedStatement currentStmt = stmt[0];
                if (!__WL_pm.setParamNull(currentStmt, paramIdx, accountId, "accountId")) {
                    currentStmt.setString(paramIdx,accountId);
                    if (__WL_verbose) {
                        Debug.say("paramIdx :" + paramIdx + " binded with value :" + accountId);
                    }
                }
                paramIdx++;


                for (int i = 0; i < sqlString.length; i++) {
                    numRowsUpdated[i] = stmt[i].executeUpdate();
                    if (numRowsUpdated[i] == 0) {
                        EJBTextTextFormatter formatter = new EJBTextTextFormatter();
                        throw new NoSuchEntityException(formatter.beanDoesNotExist("containerManaged", accountId));
                    }
                }
                // reset the instance.
                __WL_initialize();
            } catch (RuntimeException rte) {
                if (__WL_verbose) {
                    Debug.say("rethrowing RuntimeException.");
                    rte.printStackTrace();
                }
                throw rte;
            } catch (Exception e) {
                if (__WL_verbose) {
                    Debug.say("wrapping Exception in PersistenceRuntimeException.");
                    e.printStackTrace();
                }
                throw new PersistenceRuntimeException(e);
            }
        } finally {
            __WL_method_state = __WL_old_method_state;
            __WL_pm.releaseArrayResources(conn, stmt, null);
        }
    }

    @Override
    public void ejbLoad() {
        // Sends no query. Clearing every field and flag makes the next getter reload from the
        // database, and then the AccountBean hook runs.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16384;
            __WL_initialize();

            super.ejbLoad();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

    @Override
    public void ejbStore() {
        // Always asks __WL_store to unregister the bean from the manager after a successful write.
        __WL_store(true);
    }

    @Override
    public void __WL_store(boolean unregister) {
        // Builds an UPDATE that sets only the modified columns among bal and type; the key is
        // never updated. With only balance modified, the SQL is "UPDATE ejbAccounts SET bal =  ?
        // WHERE id = ?", with the balance bound at 1 and the key at 2. With both modified, they
        // are joined by a comma and the key goes to 3. When nothing is modified, no connection is
        // taken at all.
        Connection conn = null;
        PreparedStatement stmt = null;
        int paramIdx = 1;
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 32768;

            if (__WL_verbose) {
                Debug.say("ejbStore " + __WL_ctx.getPrimaryKey());
            }
            super.ejbStore();

            try {
                // Counts the columns in the SET clause. A count of zero makes the method return
                // early, skipping the flag reset and the unregistering.
                int currentParamNo = 0;
                int bindIdx = -1;
                paramIdx = 1;
                String key = (String) __WL_ctx.getPrimaryKey();

                PreparedStatement currentStmt;
                StringBuffer sqlPortion = new StringBuffer();
                int setColumns = 0;

                sqlPortion.setLength(0);

                // do we need to UPDATE the group: '0'

                if (__WL_isModified[1]) {
                    if (setColumns > 0) {
                        sqlPortion.append(", ");
                    }
                    sqlPortion.append("bal = ? ");
                    setColumns++;
                }

                if (__WL_isModified[2]) {
                    if (setColumns > 0) {
                        sqlPortion.append(", ");
                    }
                    sqlPortion.append("type = ? ");
                    setColumns++;
                }
                currentParamNo += setColumns;

                if (setColumns > 0) {
                    // get a connection.
                    conn = __WL_pm.getConnection();

                    // Take care of group '0' in the UPDATE branch.

                    if (setColumns > 0) {
                        String sqlString = "UPDATE ejbAccounts SET " + sqlPortion.toString() + " WHERE id = ?";
                        
                        if (__WL_verbose) {
                            Debug.say("WL_store sql: " + sqlString);
                        }

                        stmt = conn.prepareStatement(sqlString);
                        currentStmt = stmt;

                        // bindIdx and paramIdx advance together past each SET value, so after the
                        // SET values paramIdx points at the WHERE placeholder for the key.
                        bindIdx = paramIdx;
                        if (__WL_isModified[1]) {
                            if (__WL_verbose) {
                                Debug.say("setting(" + this + ") 'balance' using column " + bindIdx + ". Value is " + balance);
                            }
                            currentStmt.setDouble(bindIdx, balance);
                            if (__WL_verbose) {
                                Debug.say("paramIdx :" + paramIdx + " binded with value :" + balance);
                            }
                            bindIdx++;
                            paramIdx++;
                        }
                        if (__WL_isModified[2]) {
                            if (__WL_verbose) {
                                Debug.say("setting(" + this + ") 'accountType' using column " + bindIdx + ". Value is " + accountType);
                            }
                            if (!__WL_pm.setParamNull(currentStmt, bindIdx, accountType, "accountType")) {
                                currentStmt.setString(bindIdx,accountType);
                                if (__WL_verbose) {
                                    Debug.say("paramIdx :" + paramIdx + " binded with value :" + accountType);
                                }
                            }
                            bindIdx++;
                            paramIdx++;
                        }

                        if (!__WL_pm.setParamNull(currentStmt, paramIdx, key, "accountId")) {
                            currentStmt.setString(paramIdx, key);
                            if (__WL_verbose) {
                                Debug.say("paramIdx :" + paramIdx + " binded with value :" + key);
                            }
                        }
                        paramIdx++;

                       int numRowsUpdated = currentStmt.executeUpdate();

                        // Zero updated rows means the row is gone; this NoSuchEntityException is a
                        // RuntimeException and is rethrown unchanged.
                        if (numRowsUpdated == 0) {
                            EJBTextTextFormatter formatter = new EJBTextTextFormatter();
                            throw new NoSuchEntityException(formatter.beanDoesNotExist("containerManaged", key.toString()));
                        }
                    }
                }

                // ejbStore finalization.
                if (currentParamNo == 0) {
                    if (__WL_verbose) {
                        Debug.say("ejbStore: avoided a store.  ejbStore: complete");
                    }
                    return;
                }

                // Update isModified table.
                for (int m = 0; m < __WL_isModified.length; m++) {
                    __WL_isModified[m] = false;
                }
                // With unregister false the manager keeps its registration, but the local marker
                // is still cleared, so the next setter registers the bean again.
                if (unregister) {
                    __WL_pm.unregisterModifiedBean(__WL_ctx.getPrimaryKey());
                }
                __WL_modifiedBeanIsRegistered = false;
                if (__WL_verbose) {
                    Debug.say("ejbStore: complete");
                }
            } catch (RuntimeException rte) {
                if (__WL_verbose) {
                    Debug.say("rethrowing RuntimeException.");
                    rte.printStackTrace();
                }
                throw rte;
            } catch (Exception e) {
                if (__WL_verbose) {
                    Debug.say("wrapping Exception in PersistenceRuntimeException.");
                    e.printStackTrace();
                }
                throw new PersistenceRuntimeException(e);
            }
        } finally {
            __WL_method_state = __WL_old_method_state;
            __WL_pm.releaseResources(conn, stmt, null);
        }
    }

    @Override
    public void ejbPassivate() {
        // Runs the AccountBean hook, then clears every field and flag, so a passivated instance
        // holds no entity data and reloads lazily after activation.
        int __WL_old_method_state = __WL_method_state;
        try {
            __WL_method_state = 64;

            super.ejbPassivate();

            // clear the cmp fields in the bean.
            __WL_initialize();
        } finally {
            __WL_method_state = __WL_old_method_state;
        }
    }

}

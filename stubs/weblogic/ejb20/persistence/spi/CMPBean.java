// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.persistence.spi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.NoSuchEntityException;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * The container's view of an entity bean whose persistence is generated.
 */
public interface CMPBean extends EntityBean, WLEnterpriseBean {

    void __WL_setup(Map beanLocks, PersistenceManager pm);

    EntityContext __WL_getEntityContext();

    void __WL_initialize();

    Object __WL_getPrimaryKey();

    void __WL_setIsLocal(boolean isLocal);

    Object __WL_getPKFromRSInstance(ResultSet rs, Integer offset, ClassLoader instanceLoader)
        throws SQLException, Exception;

    void __WL_superEjbLoad();

    void __WL_copyFrom(CMPBean bean);

    void __WL_loadGroupByIndex(int index, ResultSet rs, Integer offset, EntityBean bean)
        throws Exception;

    void __WL_loadCMRFieldByCmrField(String cmrField, ResultSet rs, Integer offset, EntityBean bean)
        throws Exception;

    void __WL_ejbRemoveWithoutDBUpdate() throws RemoveException;

    void __WL_makeCascadeDelList(Map alreadyDeleted, List normalList, List priorityList,
        boolean isMemberBean) throws Exception;

    PreparedStatement[] __WL_getBulkStmtArray(Connection conn) throws Exception;

    void __WL_setBeanParamsForCreateArray(PreparedStatement[] stmts) throws Exception;

    void __WL_resetIsModifiedVars();

    void __WL_checkExistsOnMethod() throws NoSuchEntityException;

    short __WL_getBeanState();

    void __WL_setBeanState(short state);

    String __WL_getM2NSQL(String cmrFieldOrTableName, int operation);

    void __WL_setBeanParamsForM2NStmt(PreparedStatement stmt, String cmrField, int operation)
        throws SQLException;

    void __WL_store(boolean unregister);
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.persistence;

import java.sql.ResultSet;

/**
 * Where a finder's row holds one bean's fields: the result set, the columns before them and
 * their field group.
 */
public final class RSInfoImpl {

    private final ResultSet rs;
    private final int offset;
    private final int groupIndex;

    public RSInfoImpl(ResultSet rs, int offset, int groupIndex) {
        this.rs = rs;
        this.offset = offset;
        this.groupIndex = groupIndex;
    }

    public ResultSet getRS() {
        return rs;
    }

    public int getOffset() {
        return offset;
    }

    public int getGroupIndex() {
        return groupIndex;
    }
}

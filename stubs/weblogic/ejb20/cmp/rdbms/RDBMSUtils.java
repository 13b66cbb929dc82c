// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.cmp.rdbms;

import weblogic.utils.StackTraceUtils;

public final class RDBMSUtils {

    private RDBMSUtils() {
    }

    public static String throwable2StackTrace(Throwable t) {
        return StackTraceUtils.throwable2StackTrace(t);
    }
}

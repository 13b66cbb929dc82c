// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils {

    private StackTraceUtils() {
    }

    /**
     * The stack trace of t, as printStackTrace would print it.
     */
    public static String throwable2StackTrace(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out, true));
        return out.toString();
    }
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.utils;

public final class Debug {

    private Debug() {
    }

    /**
     * Prints one line of the generated code's trace to standard output.
     */
    public static void say(String message) {
        System.out.println("<Debug> " + message);
    }

    public static void assertion(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion violated");
        }
    }
}

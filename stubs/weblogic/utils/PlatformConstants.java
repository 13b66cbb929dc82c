// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.utils;

/**
 * Constants that generated classes take by implementing this interface.
 */
public interface PlatformConstants {

    String EOL = System.lineSeparator();
}

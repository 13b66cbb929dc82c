// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20;

/**
 * Builds the container's messages.
 */
public class EJBTextTextFormatter {

    public String beanDoesNotExist(String ejbName, String primaryKey) {
        return "Bean '" + ejbName + "' with primary key '" + primaryKey + "' does not exist.";
    }
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb;

/**
 * Marks a home that runs finder queries.
 */
public interface QueryHome {
}

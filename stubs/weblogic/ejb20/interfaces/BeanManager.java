// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.interfaces;

/**
 * Manages the instances of one deployed bean; the home plays this part here.
 */
public interface BeanManager {
}

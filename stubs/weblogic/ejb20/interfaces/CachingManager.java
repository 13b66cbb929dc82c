// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.interfaces;

/**
 * A bean manager that keys the entities it holds by CacheKey.
 */
public interface CachingManager {
}

// Stand-in for the EJB container that hosts the bean (a host program, not rebuilt here).
package weblogic.ejb20.cache;

import java.util.Objects;

import weblogic.ejb20.interfaces.CachingManager;

/**
 * Names one entity: its primary key within the manager that caches it.
 */
public final class CacheKey {

    private final Object primaryKey;
    private final CachingManager manager;

    public CacheKey(Object primaryKey, CachingManager manager) {
        this.primaryKey = primaryKey;
        this.manager = manager;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey
            && Objects.equals(primaryKey, ((CacheKey) other).primaryKey)
            && manager == ((CacheKey) other).manager;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(primaryKey) * 31 + System.identityHashCode(manager);
    }
}

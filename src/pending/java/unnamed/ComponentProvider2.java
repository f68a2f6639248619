/*
 * Supplies a fixed cache and store, each created once in the constructor and returned unchanged by
 * its getter; getName is unsupported and always throws.
 */
package unnamed;

public class ComponentProvider2 implements ComponentSource {
    public final ComponentCache cache;
    public final ComponentStore store;

    public ComponentProvider2() {
        ComponentCache cacheObj = new ComponentCache();
        cache = cacheObj;
        new UnusedHolder();
        store = new ComponentStore();
    }

    @Override
    public final CacheSource getCache() {
        return cache;
    }

    @Override
    public final String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final StoreSource getStore() {
        return store;
    }
}

/*
 * Caches one value per class, creating it on first request with a supplied factory and sharing it
 * across threads through a concurrent map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class ClassInstanceCache extends ClassKeyedCache {
    public final Function1 factory;
    public final ConcurrentHashMap cache;

    public ClassInstanceCache(Function1 factory) {
        super();
        factory.getClass();
        this.factory = factory;
        this.cache = new ConcurrentHashMap();
    }

    /**
     * Reads the map first, then calls the factory and stores the result with putIfAbsent. If
     * another thread stored a value first, this result is dropped and the stored one returned, so
     * the factory can run more than once for the same class.
     */
    public Object getOrCreate(final Class type) {
        type.getClass();
        Object value = this.cache.get(type);
        if (value == null) {
            value = this.factory.invoke(type);
            Object existing = this.cache.putIfAbsent(type, value);
            if (existing != null) {
                value = existing;
            }
        }

        return value;
    }
}

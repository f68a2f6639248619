/*
 * Holds a shared concurrent map of initial capacity 16 and an empty CacheKey type.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap(16);

    public static final class CacheKey {}
}

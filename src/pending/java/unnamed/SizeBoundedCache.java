/*
 * Bounds a cache by total entry size: entries that fit go into the TimedCache held in state, and
 * an entry larger than its max size is removed from it and passed to the FallbackCache delegate.
 * The constructor taking a FallbackCache sets up that pair, while the other wraps a
 * SingletonHolder in a SingletonCache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizeBoundedCache {
    public final Object delegate;
    public final long maxAge;
    public final Object state;

    public SizeBoundedCache(SingletonHolder singletonHolder, long maxAge) {
        singletonHolder.getClass();
        this.delegate = singletonHolder;
        this.maxAge = maxAge;
        this.state = new SingletonCache(singletonHolder);
    }

    public long getMaxAge(){
        return this.maxAge;
    }

    public void put(CacheKey borderFont,
                    Image2 drawerImage,
                    Map map,
                    long size) {

        TimedCache cache = (TimedCache) this.state;
        long capacity = cache.maxSize;
        LinkedHashMap linkedHashMap = (LinkedHashMap) cache.content;


        // With capacity 100, a size-40 entry is stored here, while a size-150 entry goes to the
        // delegate.
        if (size <= capacity) {
            CacheEntry image = new CacheEntry(drawerImage, map, size);
            Object replaced = linkedHashMap.put(borderFont, image);
            cache.size = cache.currentSize() + cache.sizeOf(borderFont, image);
            // On replacement the old entry's size is subtracted and entryRemoved is told of both
            // old and new values, before trimming evicts entries beyond maxSize.
            if (replaced != null) {
                cache.size = cache.currentSize() - cache.sizeOf(borderFont, replaced);
                cache.entryRemoved(borderFont, replaced, image);
            }
            cache.trimToSize(cache.maxSize);
            return;
        }

        // Entries too large for this cache are handed to the delegate instead
        Object replaced2 = linkedHashMap.remove(borderFont);
        // Any older entry under the same key is dropped first, so the key is not left in both
        // caches.
        if (replaced2 != null) {
            cache.size = cache.currentSize() - cache.sizeOf(borderFont, replaced2);
            cache.entryRemoved(borderFont, replaced2, null);
        }
        ((FallbackCache) this.delegate).store(borderFont, drawerImage, map, size);
    }

    public void setCapacity(long capacity) {

        TimedCache cache = (TimedCache) this.state;
        // Shrinking capacity takes effect at once because trimToSize runs with the new value.
        cache.maxSize = capacity;
        cache.trimToSize(capacity);

    }

    public SizeBoundedCache(long maxAge, FallbackCache fallbackCache) {
        this.maxAge = maxAge;
        this.delegate = fallbackCache;
        this.state = new TimedCache(this, maxAge);
    }
}

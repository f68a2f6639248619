/*
 * Size-bounded LRU cache that weighs each entry by its resource's own size. When an entry is
 * evicted, it hands the resource to the bitmap pool's e component, but only if a pool has been
 * set.
 */
package unnamed;

public final class BitmapLruCache extends SizeLruCache {
    public com.bumptech.glide.load.engine.b bitmapPool;

    @Override
    public final int getSize(Object value) {
        CachedResource bitmap = (CachedResource) value;
        if (bitmap != null) {
            return bitmap.getSize();
        }
        // A null value counts as size 1, so it still uses part of the budget.
        return 1;
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        CachedResource bitmap = (CachedResource) value;
        com.bumptech.glide.load.engine.b pool = this.bitmapPool;
        // With no pool, or a null value, the evicted entry is simply dropped.
        if (pool != null && bitmap != null) {
            pool.e.a(bitmap, true);
        }
    }

    public BitmapLruCache(long j) {
        super(j);
    }
}

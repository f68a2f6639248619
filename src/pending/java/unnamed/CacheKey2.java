/*
 * Pairs a key object with a cache configuration for use as a map or set key, where identity comes
 * from the key object alone.
 */
package unnamed;

public final class CacheKey2 {
    public final KeyObject key;
    public final CacheConfig config;

    public CacheKey2(KeyObject keyObject, CacheConfig config) {
        this.key = keyObject;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        // The config is ignored here and in hashCode, so two instances with equal keys but
        // different configs are the same key.
        return (obj instanceof CacheKey2) && ObjectEquality.areEqual((Object) this.key, (Object) ((CacheKey2) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}

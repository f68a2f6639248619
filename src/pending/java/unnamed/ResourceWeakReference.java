/*
 * Weak reference to an EngineResource that keeps its key and the cacheable flag read at
 * construction reachable after the resource itself is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<EngineResource> {

    public final ResourceKey key;
    public CachedResource resource;
    public final boolean isCacheable;

    public ResourceWeakReference(ResourceKey key, EngineResource referent, ReferenceQueue referenceQueue) {
        super(referent, referenceQueue);
        // A null key fails here, before any field is set.
        Checks.notNull(key, "Argument must not be null");
        this.key = key;
        boolean cacheable = referent.isCacheable;
        this.resource = null;
        this.isCacheable = cacheable;
    }
}

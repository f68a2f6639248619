/*
 * A Supplier2 whose invoke runs one of two lookups on a DescriptorCache, selected by the kind
 * fixed at construction. Kind 0 resolves descriptors with the default kind filter and a name
 * filter that accepts every name. Any other kind looks up the cache's key in its context.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public final class DeferredLookup implements Supplier2 {
    public final int kind;
    public final DescriptorCache owner;

    public DeferredLookup(DescriptorCache descriptorCache, int i) {
        this.kind = i;
        this.owner = descriptorCache;
    }

    @Override
    public final Object invoke() {
        DescriptorCache descriptorCache = this.owner;
        switch (this.kind) {
            case 0: {
                KindFilter kindFilter = KindFilter.DEFAULT;
                Names.INSTANCE.getClass();
                NameFilter nameFilter = Filters.ALWAYS_TRUE;
                NoLookupLocation location = NoLookupLocation.FROM_BUILTINS;
                return descriptorCache.resolveDescriptor(kindFilter, nameFilter);
            }
            default:
                return descriptorCache.context.lookup(descriptorCache.key);
        }
    }
}

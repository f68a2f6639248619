/*
 * Maps class descriptors between read-only and mutable collection forms by looking up their name
 * keys in the static tables of CollectionRegistry. All three methods are static; INSTANCE is the
 * single instance, which mapType takes as a parameter and only null-checks.
 */
package unnamed;

public final class CollectionMapper {
    public static final CollectionMapper INSTANCE;
    static {
        CollectionMapper mapper = new CollectionMapper();
        INSTANCE = mapper;
    }

    private CollectionMapper() {
    }

    public static final boolean isReadOnlyCollection(ClassDescriptor descriptor) {
        // A null descriptor fails here with NullPointerException before any lookup.
        descriptor.getClass();
        CollectionRegistry registry = CollectionRegistry.INSTANCE;
        NameKey key = DescriptorNames.keyOf(descriptor);
        registry.getClass();
        // True only when the key is present in readOnlyKeys; the mapped value is not read.
        return CollectionRegistry.readOnlyKeys.containsKey(key);
    }

    public static final ClassDescriptor toMutableCollection(ClassDescriptor descriptor) {
        NameKey key = DescriptorNames.keyOf(descriptor);
        CollectionRegistry.INSTANCE.getClass();
        // A null here means the descriptor has no mutable counterpart in readOnlyToMutable.
        Owner mutable = (Owner) CollectionRegistry.readOnlyToMutable.get(key);
        if (mutable != null) {
            return kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a
                .e(descriptor)
                .j(mutable);
        } else {
            // Builds the message from the two fragments around the descriptor; the null return
            // follows this call.
            ValueWrapper.throwIllegalArgument(descriptor, "Given class ", " is not a read-only collection");
            return null;
        }
    }

    public static final ClassDescriptor mapType(CollectionMapper mapper, Owner owner, TypeRegistry registry) {
        mapper.getClass();
        registry.getClass();
        CollectionRegistry.INSTANCE.getClass();

        // Looks up by owner.name alone; an unmapped name yields null without consulting registry.
        ClassRef ref = (ClassRef) CollectionRegistry.classRefs.get(owner.name);
        if (ref != null) {
            return registry.findClass(ref.toName());
        } else {
            return null;
        }

    }
}

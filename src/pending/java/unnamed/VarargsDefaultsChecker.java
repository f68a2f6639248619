/*
 * Singleton checker that accepts a descriptor only when no element of the collection returned by
 * y() passes the a.a check or has a non-null outerType. getDescription returns the fixed
 * description, and invalidReason delegates to CheckerDefaults.
 */
package unnamed;

import java.util.Collection;

public final class VarargsDefaultsChecker
implements Checker {
    public static final VarargsDefaultsChecker INSTANCE;
    public static final String DESCRIPTION;

    private VarargsDefaultsChecker() {
    }

    @Override
    public final String invalidReason(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a descriptor) {
        return CheckerDefaults.invalidReason(this, descriptor);
    }

    @Override
    public final String getDescription() {
        return DESCRIPTION;
    }

    @Override
    public final boolean isValid(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a descriptor) {
        Collection collection = descriptor.y();
        // An empty collection skips the loop and is valid.
        if (!collection.isEmpty()) {
            // Elements are cast to ComposedDescriptor, so any other element type throws
            // ClassCastException.
            for (ComposedDescriptor parameter : (Iterable<ComposedDescriptor>) collection) {
                // Stops at the first element that matches, and returns false.
                if (!(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a(parameter) || parameter.outerType != null)) continue;
                return false;
            }
        }
        return true;
    }

    static {
        DESCRIPTION = "should not have varargs or parameters with default values";
        INSTANCE = new VarargsDefaultsChecker();
    }
}

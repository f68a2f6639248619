/*
 * Constant holding a long that stands for an unsigned long; its type resolves to the module's
 * ULong class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class ULongType extends AbstractWrapper {
    public ULongType(long j) {
        super(j);
    }

    @Override
    public final ItemBase getType(ModuleDescriptorRef moduleDescriptorRef) {
        // Looks up the ULong class in the given module; if it is absent, getType returns an error
        // type of kind NOT_FOUND_UNSIGNED_TYPE named "ULong".
        ClassDescriptorRef descriptor = kotlin.reflect.jvm.internal.impl.descriptors.a.a(moduleDescriptorRef, ((BuiltinIds.Unsigned) null).ULONG);
        SimpleTypeRef type = descriptor != null ? descriptor.getDefaultType() : null;
        if (type != null) {
            return type;
        }
        return ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong");
    }

    @Override
    public final String toString() {
        // Prints the stored signed long, so 5 renders as "5.toULong()" and a value with the top
        // bit set renders as negative, for example "-1.toULong()".
        return ((Number) value).longValue() + ".toULong()";
    }
}

/*
 * Constant wrapper for a short. It resolves to the module's UShort type, or to an error type when
 * that cannot be found, and prints as Kotlin source.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class UnsignedShort extends AbstractWrapper {

    public UnsignedShort(short s) {
        super(s);
    }

    @Override
    public final ItemBase transform(ModuleDescriptorRef module) {
        BuiltinNames.Ids ids = (BuiltinNames.Ids) null;
        ClassDescriptorRef descriptor = kotlin.reflect.jvm.internal.impl.descriptors.a.a(module, ids.U_SHORT);
        // If no UShort class is found or it has no default type, an error type of kind
        // NOT_FOUND_UNSIGNED_TYPE named UShort is returned instead of null.
        if (descriptor != null) {
            SimpleTypeRef type = descriptor.defaultType();
            if (type != null) {
                return type;
            }
        }
        return ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort");
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the stored number's signed int value, so a short of -1 gives -1.toUShort() and 5
        // gives 5.toUShort().
        return ((Number) this.value).intValue() + ".toUShort()";
    }
}

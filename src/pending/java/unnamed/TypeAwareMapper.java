/*
 * ValueWrapper2 subclass that maps a type by calling the stored function and returning its result,
 * unchanged, as an ItemBase.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class TypeAwareMapper extends ValueWrapper2 {
    /**
     * Given at construction and applied on every transform call.
     */
    public final Function1 transform;

    public TypeAwareMapper(List receivers, Function1 transform) {
        super(receivers);
        this.transform = transform;
    }

    @Override
    public final ItemBase transform(ModuleDescriptorRef type) {
        // The cast throws ClassCastException if the function returns anything other than an
        // ItemBase.
        ItemBase kotlinType = (ItemBase) this.transform.invoke(type);
        // The outcome of these type checks is not used.
        if (!TypeRegistry.isArray(kotlinType) && !TypeRegistry.isPrimitiveArray(kotlinType) && !TypeRegistry.isConstructedFrom(kotlinType, BuiltinNames.TypeNames.uByteArray.fqName) && !TypeRegistry.isConstructedFrom(kotlinType, BuiltinNames.TypeNames.uShortArray.fqName) && !TypeRegistry.isConstructedFrom(kotlinType, BuiltinNames.TypeNames.uIntArray.fqName)) {
            TypeRegistry.isConstructedFrom(kotlinType, BuiltinNames.TypeNames.uLongArray.fqName);
        }
        // The result returned is exactly what the function produced.
        return kotlinType;
    }
}

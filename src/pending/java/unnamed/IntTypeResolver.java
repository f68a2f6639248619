/*
 * Wrapper that passes its int to the base class and always resolves to the built-in INT primitive
 * type of the module it is given.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class IntTypeResolver extends AbstractWrapper {
    public IntTypeResolver(int i) {
        super(i);
    }

    @Override // unnamed.AbstractWrapper
    public final ItemBase resolveType(ModuleDescriptorRef moduleDescriptor) {
        BuiltInsRef builtIns = moduleDescriptor.getBuiltIns();
        return builtIns.primitiveType(PrimitiveType.INT);
    }
}

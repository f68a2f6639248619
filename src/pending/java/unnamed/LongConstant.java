/*
 * Constant wrapping a long. Its type resolves to the module's primitive long class, and its text
 * form appends .toLong(), so 5 prints as 5.toLong().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class LongConstant extends AbstractWrapper {
    @Override
    public final ItemBase transform(ModuleDescriptorRef module) {
        return module.getTypeRegistry().getPrimitiveClass(PrimitiveType.LONG);
    }

    public LongConstant(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public final String toString() {
        return ((Number) value).longValue() + ".toLong()";
    }
}

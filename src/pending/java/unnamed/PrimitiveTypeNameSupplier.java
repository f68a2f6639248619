/*
 * Supplies a name on demand by asking BuiltInNames.packageName for a child built from the captured
 * primitive type. Kind 0 uses the type's a_3 value, and every other kind uses b_4.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class PrimitiveTypeNameSupplier implements Supplier2 {
    public final int kind;
    public final PrimitiveType type;

    public PrimitiveTypeNameSupplier(PrimitiveType type, int index) {
        this.kind = index;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PrimitiveType type = this.type;
        switch (kind) {
            case 0:
                return BuiltInNames.packageName.child(type.a_3);
            default:
                return BuiltInNames.packageName.child(type.b_4);
        }
    }
}

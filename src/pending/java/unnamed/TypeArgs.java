/*
 * Turns a class id, cast to KotlinType, into TypeProjections by reading every parameter of its
 * type constructor and combining them with the type's arguments.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeArgs {
    public TypeArgs(int i) {
        this();
    }

    private TypeArgs() {
    }

    public static TypeProjections toTypeProjections(ClassId classId) {
        TypeSystemContext ctx = TypeSystemContext.INSTANCE;
        // The argument must really be a KotlinType; anything else throws ClassCastException here.
        KotlinType type = (KotlinType) classId;

        TypeConstructor tc = ctx.typeConstructor(type);
        int n = ctx.parametersCount(tc);
        ArrayList params = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            params.add((KTypeParameterDescriptor) ctx.getParameter(tc, i));
        }

        // With parameters present they are combined with the arguments through a.A0 and then b.l;
        // with none, the shared EMPTY is returned.
        if (!params.isEmpty()) {
            return new TypeProjections(kotlin.collections.b.l(kotlin.collections.a.A0(params, (Iterable) classId.getArguments())));
        }
        return TypeProjections.EMPTY;
    }
}

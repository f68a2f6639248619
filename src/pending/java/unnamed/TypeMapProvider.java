/*
 * Lazy supplier for a type registry, with two behaviors chosen by variant. Variant 0 returns four
 * types looked up by fixed names. Every other variant resolves, for each PrimitiveType constant,
 * two named types through the owner and returns three maps linking them.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class TypeMapProvider implements Supplier2 {
    public final TypeRegistry owner;

    public final int variant;

    public TypeMapProvider(TypeRegistry owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                // List order follows the four names, and Arrays.asList yields a fixed-size list.
                return Arrays.asList(new TypeEntry[] { this.owner.getTypeSource().getType(BuiltinTypeNames.FIRST_LISTED), this.owner.getTypeSource().getType(BuiltinTypeNames.SECOND_LISTED), this.owner.getTypeSource().getType(BuiltinTypeNames.THIRD_LISTED), this.owner.getTypeSource().getType(BuiltinTypeNames.FOURTH_LISTED) });
            }
            default: {
                // For each constant, byType maps it to its secondary type, byFqName maps its
                // primary type to the secondary one, and primitiveByFqName maps the secondary type
                // back to the primary one.
                EnumMap byType = new EnumMap<PrimitiveType, ResolvedType>(PrimitiveType.class);
                HashMap byFqName = new HashMap<ResolvedType, ResolvedType>();
                HashMap primitiveByFqName = new HashMap<ResolvedType, ResolvedType>();

                for (PrimitiveType primitiveType : PrimitiveType.values()) {
                    String primaryName = primitiveType.a_3.b();

                    // A missing name reports code 47 and a missing resolved type reports 48.
                    // Either aborts the whole build with a NullPointerException from throw null,
                    // so no partial maps are returned.
                    if (primaryName == null) {
                        TypeRegistry.reportNull(47);
                        throw null;
                    }

                    ResolvedType primaryType = owner.findByName(primaryName).defaultType();

                    if (primaryType == null) {
                        TypeRegistry.reportNull(48);
                        throw null;
                    }

                    String secondaryName = primitiveType.b_4.b();

                    if (secondaryName == null) {
                        TypeRegistry.reportNull(47);
                        throw null;
                    }

                    ResolvedType secondaryType = owner.findByName(secondaryName).defaultType();

                    if (secondaryType == null) {
                        TypeRegistry.reportNull(48);
                        throw null;
                    }

                    // Constants are visited in PrimitiveType.values() order. If two constants
                    // resolve to the same type, the later put replaces the earlier entry in the
                    // two HashMaps.
                    byType.put(primitiveType, secondaryType);
                    byFqName.put(primaryType, secondaryType);
                    primitiveByFqName.put(secondaryType, primaryType);
                }

                return new PrimitiveTypeMaps(byType, byFqName, primitiveByFqName);
            }
        }
    }
}

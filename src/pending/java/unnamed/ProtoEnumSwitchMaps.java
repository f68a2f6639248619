/*
 * Builds, once during class initialization, int tables indexed by an enum constant's ordinal whose
 * entries are case numbers counting up from 1, so a switch can run on table[constant.ordinal()].
 * Each table is sized from the enum's values().length, and a slot never written reads 0, a value
 * no entry uses. Each entry is written in its own try block. Only the proto-modality and
 * descriptor-modality tables are stored in static fields; the others are built as locals in the
 * same block.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ReturnValueStatus;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;
import kotlin.reflect.jvm.internal.impl.resolve.ReturnValueStatus;
import kotlin.reflect.jvm.internal.impl.types.Variance;

// Ordinal-to-case tables for switches over metadata and descriptor enums.
public abstract class ProtoEnumSwitchMaps {
    /**
     * ProtoBuf$Modality ordinals 0 to 3 map in order to 1 to 4, for example ordinal 2 to case 3.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality;
    /**
     * Descriptor Modality ordinals map out of order: 0→1, 2→2, 3→3, 1→4, so ordinal 1 selects case
     * 4.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality;

    static {
        int[] protoModalityMap = new int[ProtoBuf$Modality.values().length];
        // A NoSuchFieldError in one try, such as from reading $VALUES, skips only that entry; any
        // other exception, for example an index past the end when an enum has fewer constants,
        // escapes the static block and fails class initialization.
        try {
            protoModalityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The local only reads $VALUES; the index written is a fixed constant, not taken from
            // that array.
            ProtoBuf$Modality[] values = ProtoBuf$Modality.$VALUES;
            protoModalityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Modality[] values = ProtoBuf$Modality.$VALUES;
            protoModalityMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Modality[] values = ProtoBuf$Modality.$VALUES;
            protoModalityMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality = protoModalityMap;
        int[] modalityMap = new int[Modality.values().length];
        try {
            modalityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Modality.Companion companion = Modality.Companion;
            modalityMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Modality.Companion companion = Modality.Companion;
            modalityMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Modality.Companion companion = Modality.Companion;
            modalityMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        // Visibility ordinals map 0→1, 1→2, 4→3, 2→4, 3→5, 5→6, so ordinal 4 yields 3; writing
        // index 5 needs at least six constants.
        int[] protoVisibilityMap = new int[ProtoBuf$Visibility.values().length];
        try {
            protoVisibilityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Visibility[] values = ProtoBuf$Visibility.$VALUES;
            protoVisibilityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Visibility[] values = ProtoBuf$Visibility.$VALUES;
            protoVisibilityMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Visibility[] values = ProtoBuf$Visibility.$VALUES;
            protoVisibilityMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Visibility[] values = ProtoBuf$Visibility.$VALUES;
            protoVisibilityMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Visibility[] values = ProtoBuf$Visibility.$VALUES;
            protoVisibilityMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0 to 2 map in order to 1 to 3.
        int[] returnValueStatusMap = new int[ReturnValueStatus.values().length];
        try {
            returnValueStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReturnValueStatus status = ReturnValueStatus.MustUse;
            returnValueStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReturnValueStatus status = ReturnValueStatus.MustUse;
            returnValueStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Rotated order: ordinal 1→1, 2→2, 0→3.
        int[] protoReturnValueStatusMap = new int[ProtoBuf$ReturnValueStatus.values().length];
        try {
            protoReturnValueStatusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$ReturnValueStatus[] values = ProtoBuf$ReturnValueStatus.$VALUES;
            protoReturnValueStatusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$ReturnValueStatus[] values = ProtoBuf$ReturnValueStatus.$VALUES;
            protoReturnValueStatusMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        // Class-kind ordinals 0 to 6 map in order to 1 to 7.
        int[] protoClassKindMap = new int[ProtoBuf$Class.Kind.values().length];
        try {
            protoClassKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Class.Kind kind = ProtoBuf$Class.Kind.CLASS;
            protoClassKindMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Stored only here, after the class-kind table, so this field is set only if every step
        // before this point completed.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality = modalityMap;
        // Ordinals 0 to 5 map in order to 1 to 6.
        int[] classKindMap = new int[ClassKind.values().length];
        try {
            classKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Type-parameter variance ordinals 0 to 2 map in order to 1 to 3.
        int[] protoVarianceMap = new int[ProtoBuf$TypeParameter.Variance.values().length];
        try {
            protoVarianceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$TypeParameter.Variance variance = ProtoBuf$TypeParameter.Variance.IN;
            protoVarianceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$TypeParameter.Variance variance = ProtoBuf$TypeParameter.Variance.IN;
            protoVarianceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Projection ordinals 0 to 3 map in order to 1 to 4.
        int[] projectionMap = new int[ProtoBuf$Type.Argument.Projection.values().length];
        try {
            projectionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Type.Argument.Projection projection = ProtoBuf$Type.Argument.Projection.IN;
            projectionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Type.Argument.Projection projection = ProtoBuf$Type.Argument.Projection.IN;
            projectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoBuf$Type.Argument.Projection projection = ProtoBuf$Type.Argument.Projection.IN;
            projectionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Variance ordinals map 1→1, 2→2, 0→3, so ordinal 0 takes the last case.
        int[] varianceMap = new int[Variance.values().length];
        try {
            varianceMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            varianceMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            varianceMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

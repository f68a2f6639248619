/*
 * Lazily supplies serializer arrays for a SerializerOwner, choosing the result by kind. Kind 0
 * returns the generated serializer's child serializers, falling back to a shared array. Kind 1
 * returns descriptors of its type-parameter serializers. Other kinds combine the owner with its
 * type descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerListProvider implements Supplier2 {
    public final int kind;
    public final SerializerOwner owner;

    public SerializerListProvider(SerializerOwner serializerOwner, int kind) {
        this.kind = kind;
        this.owner = serializerOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ArrayList arrayList = null;
        SerializerOwner serializerOwner = this.owner;
        switch (i) {
            case 0: {
                ParametricSerializer parametricSerializer = serializerOwner.generatedSerializer;
                KSerializer[] serializers;
                // Both a missing generated serializer and a null childSerializers result fall back
                // to StateFlowFactory.emptySerializers.
                if (parametricSerializer != null) {
                    serializers = parametricSerializer.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                serializers = StateFlowFactory.emptySerializers;
                return serializers;
            }
            case 1: {
                ParametricSerializer parametricSerializer = serializerOwner.generatedSerializer;
                KSerializer[] serializers;
                // Maps each type-parameter serializer to its descriptor in order. With no
                // generated serializer or a null result, arrayList stays null, and that null is
                // what toDescriptorArray receives.
                if (parametricSerializer != null && (serializers = parametricSerializer.typeParametersSerializers()) != null) {
                    arrayList = new ArrayList(serializers.length);
                    for (KSerializer serializer : serializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                }
                return SharedUtils.toDescriptorArray(arrayList);
            }
            default:
                // Other kinds read the owner's typeDescriptors through getValue and cast the
                // result to a SerialDescriptor array; that cast throws if the value holds another
                // type.
                return SerialDescriptors.combineDescriptors(serializerOwner, (SerialDescriptor[]) serializerOwner.typeDescriptors.getValue());
        }
    }
}

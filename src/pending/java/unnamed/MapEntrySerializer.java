/*
 * Serializes Map.Entry values as key and value pairs using the given key and value serializers.
 * getKey and getValue split an entry for encoding, and createModel rebuilds an entry from a
 * decoded pair. The descriptor is built once in the constructor under the serial name
 * kotlin.collections.Map.Entry with the MAP kind.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapEntrySerializer extends AbstractMapSerializer {
    public final ClassSerialDescriptor descriptor;

    public MapEntrySerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super(keySerializer, valueSerializer);
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("kotlin.collections.Map.Entry", StructureKind.MAP.INSTANCE, new SerialDescriptor[0], new LambdaWrapper(6, keySerializer, valueSerializer));
    }

    @Override
    public final Object getKey(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return entry.getKey();
    }

    @Override
    public final Object getValue(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return entry.getValue();
    }

    @Override
    public final Object createModel(Object obj, Object obj2) {
        // Decoding always yields a MapEntry, whatever entry class was encoded.
        return new MapEntry(obj, obj2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}

/*
 * A serializer for a type that has no instances. It exposes one shared descriptor. Deserializing
 * always throws a SerializationException, and serializing checks both arguments for null and then
 * throws. Any attempt to encode or decode through it therefore always fails.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NothingSerializer implements KSerializer<Void> {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    private NothingSerializer() {
    }

    @Override
    public Void deserialize(Decoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Void value) {
        // Both arguments are null-checked before the SerializationException below.
        encoder.getClass();
        value.getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}

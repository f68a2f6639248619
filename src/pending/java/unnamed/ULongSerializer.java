/*
 * Serializes the long held by LongValueWrapper as a primitive named kotlin.ULong, through one
 * shared instance. serialize unwraps the long and hands it to the encoder for the descriptor.
 * deserialize reads a long for the same descriptor and wraps it again, so both directions use one
 * descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        ULongSerializer uLongSerializer = new ULongSerializer();
        INSTANCE = uLongSerializer;
        // Reading this static field makes the JVM initialize BuiltinSerializers before the
        // descriptor is created.
        BuiltinSerializers.INSTANCE.getClass();
        descriptor = SerialDescriptors.createPrimitive("kotlin.ULong", PrimitiveKinds.INSTANCE);
    }

    private ULongSerializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new LongValueWrapper(decoder.r(descriptor).o());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails here with ClassCastException before the encoder is
        // touched.
        long j = ((LongValueWrapper) obj).value;
        encoder.getClass();
        encoder.m(descriptor).o(j);
    }
}

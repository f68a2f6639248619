/*
 * Serializes UShortValue as an inline value named kotlin.UShort over a short. serialize writes the
 * wrapped short, and deserialize reads one and wraps it again. Both go through the same static
 * descriptor, so the two directions stay symmetric.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineTypeDescriptor descriptor;

    static {
        // Accessing ShortTypeCompanion.INSTANCE makes its class initialize before the descriptor
        // is built.
        ShortTypeCompanion.INSTANCE.getClass();
        descriptor = InlineDescriptors.inlinePrimitive("kotlin.UShort", ShortValueSerializer.INSTANCE);
    }

    private UShortSerializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.r(descriptor).s());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object that is not a UShortValue fails this cast with ClassCastException before
        // anything is written.
        short value = ((UShortValue) obj).data;
        encoder.getClass();
        encoder.m(descriptor).s(value);
    }
}

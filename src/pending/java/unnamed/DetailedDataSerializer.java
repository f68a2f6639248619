/*
 * Serializes a DetailedEventData, made of five integer fields and a string discriminator, in a
 * fixed element order declared once in a static descriptor. serialize and deserialize both address
 * elements by indices 0 to 5 that match that descriptor. childSerializers lists the element
 * serializers in the same order, so reordering any one of the three breaks the others.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DetailedDataSerializer implements ParametricSerializer {
    public static final DetailedDataSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        DetailedDataSerializer serializer = new DetailedDataSerializer();
        instance = serializer;
        // Only the discriminator is added with the flag set to true. It is the one element that
        // serialize may leave out and that deserialize may never see.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.DetailedData", serializer, 6);
        generated.addElement("source", false);
        generated.addElement("type", false);
        generated.addElement("id", false);
        generated.addElement("x", false);
        generated.addElement("y", false);
        generated.addElement("discriminator", true);
        descriptor = generated;
    }

    private DetailedDataSerializer() {
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(final Encoder encoder, final Object value) {
        final DetailedEventData data = (DetailedEventData) value;
        encoder.getClass();
        data.getClass();
        final SerialDescriptor serialDescriptor = descriptor;
        final StructureEncoder output = encoder.a(serialDescriptor); // beginStructure

        output.encodeIntElement(0, data.source, serialDescriptor);
        output.encodeIntElement(1, data.type, serialDescriptor);
        output.encodeIntElement(2, data.id, serialDescriptor);
        output.encodeIntElement(3, data.x, serialDescriptor);
        output.encodeIntElement(4, data.y, serialDescriptor);
        // The discriminator is written when the encoder asks for defaults or when its value
        // differs from "detailed". For example, a value of "detailed" with defaults off is left
        // out of the output.
        if (output.shouldEncodeDefaults(serialDescriptor) || !Equality.areEqual(data.discriminator, "detailed")) {
            output.encodeStringElement(serialDescriptor, 5, data.discriminator);
        }

        output.endStructure(serialDescriptor); // endStructure
    }

    public final Object deserialize(final Decoder decoder) {
        int reading = 1;
        final SerialDescriptor serialDescriptor = descriptor;
        final StructureDecoder input = decoder.a(serialDescriptor); // beginStructure

        int source = 0;
        int type = 0;
        int id = 0;
        int x = 0;
        int y = 0;
        // Bit i is set once element i has been read.
        int seenMask = 0;

        String discriminator = null;
        // The loop keeps asking the decoder for the next element index until the decoder signals
        // the end, so elements may arrive in any order.
        while (reading != 0) {
            final int index = input.decodeElementIndex(serialDescriptor); // decodeElementIndex

            switch (index) {
                // -1 marks the end of the structure and stops the loop.
                case -1:
                    reading = 0;
                    break;
                case 0:
                    source = input.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 0x00000001;
                    break;
                case 1:
                    type = input.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 0x00000002;
                    break;
                case 2:
                    id = input.decodeIntElement(serialDescriptor, 2);
                    seenMask |= 0x00000004;
                    break;
                case 3:
                    x = input.decodeIntElement(serialDescriptor, 3);
                    seenMask |= 0x00000008;
                    break;
                case 4:
                    y = input.decodeIntElement(serialDescriptor, 4);
                    seenMask |= 0x00000010;
                    break;
                case 5:
                    discriminator = input.decodeStringElement(serialDescriptor, 5);
                    seenMask |= 0x00000020;
                    break;
                default:
                    // Any index outside 0 to 5 goes to throwUnknownField; the null return is
                    // reached only if that call returns.
                    TaggedAdapter.throwUnknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDescriptor); // endStructure
        // seenMask is passed along with the values. For example, 0x1F means every integer was read
        // but not the discriminator, which then stays null. The constructor takes the
        // discriminator before x and y, unlike the element order.
        return new DetailedEventData(seenMask, source, type, id, discriminator, x, y);
    }

    /**
     * Five int serializers followed by one string serializer, matching element indices 0 to 5.
     */
    public final KSerializer[] childSerializers() {
        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
        PrimitiveSerializer stringSerializer = PrimitiveSerializer.INSTANCE;

        return (KSerializer[]) (new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, stringSerializer});
    }

    public final KSerializer[] typeParametersSerializers() {
        return StateFlowFactory.NO_SERIALIZERS;
    }
}

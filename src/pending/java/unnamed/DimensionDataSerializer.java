/*
 * kotlinx.serialization serializer for a record of two required ints, width and height, and an
 * optional string discriminator. One static descriptor lists the three elements as indices 0, 1
 * and 2, and childSerializers, deserialize and serialize all follow that order. Decoding keeps a
 * bitmask of which elements appeared and passes it to the DimensionData constructor along with the
 * values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for [DimensionData].
 */
public final class DimensionDataSerializer implements ParametricSerializer {
    public static final DimensionDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is built around this same instance and declares 3 elements.
        final DimensionDataSerializer instance = new DimensionDataSerializer();
        INSTANCE = instance;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.DimensionData", instance, 3);
        generatedDescriptor.addElement("width", false);
        generatedDescriptor.addElement("height", false);
        // true marks discriminator as optional, so input may leave it out; width and height are
        // required.
        generatedDescriptor.addElement("discriminator", true);
        descriptor = generatedDescriptor;
    }

    private DimensionDataSerializer() {
        super();
    }

    @Override
    public KSerializer[] childSerializers() {
        // The one int serializer serves indices 0 and 1, and the last entry serves the string at
        // index 2.
        final KSerializer intSerializer = BuiltInSerializerCompanion.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, PrimitiveSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = DimensionDataSerializer.descriptor;
        final StructureDecoder structureDecoder = decoder.beginStructure(descriptor);
        boolean running = true;
        // Bit 0x1 marks width, 0x2 height and 0x4 discriminator. For input holding only width and
        // height, the loop ends with mask 0x3 and discriminator still null, and both go to the
        // constructor.
        int seenMask = 0;
        int height = 0;
        int width = 0;
        String discriminator = null;
        while (running) {
            final int index = structureDecoder.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                running = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        // An index outside 0 to 2 goes to throwUnknownField, and endStructure is
                        // not reached on that path.
                        TaggedAdapter.throwUnknownField(index);
                        return null;
                    }
                    discriminator = structureDecoder.decodeStringElement(descriptor, 2);
                    seenMask |= 0x4;
                }
                else {
                    height = structureDecoder.decodeIntElement(descriptor, 1);
                    seenMask |= 0x2;
                }
            }
            else {
                width = structureDecoder.decodeIntElement(descriptor, 0);
                seenMask |= 0x1;
            }
        }
        structureDecoder.endStructure(descriptor);
        // width and height stay 0 when absent from the input.
        return new DimensionData(seenMask, width, height, discriminator);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DimensionDataSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final DimensionData dimensionData = (DimensionData)o;
        encoder.getClass();
        dimensionData.getClass();
        final SerialDescriptor descriptor = DimensionDataSerializer.descriptor;
        final StructureEncoder structureEncoder = encoder.beginStructure(descriptor);
        // Elements are written in index order: width as 0, height as 1, then possibly
        // discriminator as 2.
        final int width = dimensionData.width;
        final String discriminator = dimensionData.discriminator;
        structureEncoder.encodeIntElement(0, width, descriptor);
        structureEncoder.encodeIntElement(1, dimensionData.height, descriptor);
        // The discriminator is only written when defaults are encoded or it differs from "dimension"
        if (structureEncoder.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual((Object)discriminator, (Object)"dimension")) {
            // With defaults not encoded, a value of "dimension" yields output with only indices 0
            // and 1, and decoding that output leaves bit 0x4 clear.
            structureEncoder.encodeStringElement(descriptor, 2, discriminator);
        }
        structureEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty serializer array is returned.
        return StateFlowFactory.EMPTY_SERIALIZERS;
    }
}

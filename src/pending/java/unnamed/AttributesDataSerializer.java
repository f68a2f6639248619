/*
 * Converts AttributesData to and from a six-element structure: an int source, four lists handled
 * by serializers that AttributesData publishes, and a string discriminator. One shared descriptor,
 * built in the static block, is passed to every encoder and decoder call. Element indexes 0 to 5
 * follow the order of its addElement calls, and both the decode switch and the encode calls depend
 * on that order.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AttributesDataSerializer implements StructSerializer {
    public static final AttributesDataSerializer INSTANCE;
    /**
     * Shared by both directions; each element's index comes from its position among the static
     * block's addElement calls.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = AttributesData.$childSerializers;
        // Indexes 0 and 5 use the int and string serializers; 1 to 4 take the same positions from
        // the published array, so the two line up.
        return new KSerializer[]{(KSerializer) IntSerializer.INSTANCE, childSerializers[1], childSerializers[2], childSerializers[3], childSerializers[4], (KSerializer) StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AttributesDataSerializer.descriptor;
        // Every decode call below reads from this structure, which endStructure closes after the
        // loop.
        StructureDecoder beginStructure = decoder.a(descriptor);
        KSerializer[] childSerializers = AttributesData.$childSerializers;
        // Each list is passed back as the previous value, so a repeated index hands the decoder
        // what was read before.
        List texts = null;
        List attributes = null;
        List removes = null;
        List adds = null;
        String discriminator = null;
        // One bit per index read: 1, 2, 4, 8, 16, 32. For example, all six present gives 63, and
        // all but the discriminator gives 31. The constructor receives it along with the values.
        int seenMask = 0;
        int source = 0;
        int index;
        boolean reading = true;

        while (reading) {
            // Indexes may arrive in any order; -1 ends the loop, and anything outside 0 to 5 goes
            // to default.
            index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    source = beginStructure.decodeIntElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    texts = (List) beginStructure.decodeSerializableElement(descriptor, 1, (DecodingStrategy) childSerializers[1], texts);
                    seenMask |= 2;
                    break;
                case 2:
                    attributes = (List) beginStructure.decodeSerializableElement(descriptor, 2, (DecodingStrategy) childSerializers[2], attributes);
                    seenMask |= 4;
                    break;
                case 3:
                    removes = (List) beginStructure.decodeSerializableElement(descriptor, 3, (DecodingStrategy) childSerializers[3], removes);
                    seenMask |= 8;
                    break;
                case 4:
                    adds = (List) beginStructure.decodeSerializableElement(descriptor, 4, (DecodingStrategy) childSerializers[4], adds);
                    seenMask |= 16;
                    break;
                case 5:
                    discriminator = beginStructure.decodeStringElement(descriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    // The helper reports the bad index; null is returned only if that call comes
                    // back normally.
                    SerializationErrors.unknownIndex(index);
                    return null;
            }
        }

        beginStructure.endStructure(descriptor);
        // Elements never read stay null or 0 here; seenMask is what tells them apart from values
        // that were read.
        return new AttributesData(seenMask, source, texts, attributes, removes, adds, discriminator);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AttributesData data = (AttributesData) value;
        SerialDescriptor descriptor = AttributesDataSerializer.descriptor;
        StructureEncoder beginStructure = encoder.a(descriptor);
        KSerializer[] childSerializers = AttributesData.$childSerializers;
        int source = data.source;
        String discriminator = data.discriminator;
        // Elements 0 to 4 are written unconditionally, in descriptor order.
        beginStructure.encodeIntElement(0, source, descriptor);
        beginStructure.encodeSerializableElement(descriptor, 1, childSerializers[1], data.texts);
        beginStructure.encodeSerializableElement(descriptor, 2, childSerializers[2], data.attributes);
        beginStructure.encodeSerializableElement(descriptor, 3, childSerializers[3], data.removes);
        beginStructure.encodeSerializableElement(descriptor, 4, childSerializers[4], data.adds);
        // the discriminator is skipped while it holds its default value
        if (beginStructure.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(discriminator, "attributes")) {
            // For example, "attributes" is written only when the format asks for defaults; any
            // other value, null included, is always written.
            beginStructure.encodeStringElement(descriptor, 5, discriminator);
        }
        beginStructure.endStructure(descriptor);
    }

    private AttributesDataSerializer() {
    }

    static {
        // INSTANCE is set before the descriptor, which is built with a reference to this
        // serializer.
        AttributesDataSerializer serializer = new AttributesDataSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generated = new GeneratedDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.AttributesData", serializer, 6);
        generated.addElement("source", false);
        generated.addElement("texts", false);
        generated.addElement("attributes", false);
        generated.addElement("removes", false);
        generated.addElement("adds", false);
        // Only the discriminator is declared optional, matching how serialize omits it at its
        // default; the other five are declared required.
        generated.addElement("discriminator", true);
        descriptor = generated;
    }
}

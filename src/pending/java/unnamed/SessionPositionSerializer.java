/*
 * Serializes SessionPosition to and from four required elements: x and y as doubles, then id and
 * time_offset as ints. The descriptor is built once in the static block. Element indices 0 to 3
 * must stay aligned across the descriptor, childSerializers, deserialize and serialize.
 * deserialize reads the elements in whatever order the decoder gives them. It records each one in
 * a bit mask and passes that mask to the SessionPosition constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SessionPositionSerializer implements ParametricSerializer {
    public static final SessionPositionSerializer INSTANCE = new SessionPositionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor =
                new GeneratedDescriptor(
                        "com.mixpanel.android.sessionreplay.models.SessionPosition",
                        INSTANCE,
                        4);
        generatedDescriptor.addElement("x", false);
        generatedDescriptor.addElement("y", false);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("time_offset", false);
        descriptor = generatedDescriptor;
    }

    private SessionPositionSerializer() {}

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer doubleSerializer = mu2.a;
        KSerializer intSerializer = w45.a;
        // The array order matches element indices 0 to 3: two doubles, then two ints.
        return new KSerializer[] {
            doubleSerializer, doubleSerializer, intSerializer, intSerializer
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeReader reader = decoder.a(serialDescriptor);
        // Bits 1, 2, 4 and 8 stand for x, y, id and time_offset. For example, input holding only x
        // and id gives 5, and the missing fields keep their default of 0.
        int seenFields = 0;
        int id = 0;
        int timeOffset = 0;
        double x = 0.0d;
        double y = 0.0d;
        boolean more = true;
        while (more) {
            int index = reader.nextElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements.
            if (index == -1) {
                more = false;
            } else if (index == 0) {
                x = reader.readDoubleElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                y = reader.readDoubleElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                id = reader.readIntElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                timeOffset = reader.readIntElement(serialDescriptor, 3);
                seenFields |= 8;
            } else {
                // An index outside 0 to 3 goes to unknownIndex; null is returned only if that call
                // returns.
                SerializationFailures.unknownIndex(index);
                return null;
            }
        }
        // Runs after the last element and before the result is built, closing the composite read.
        reader.finish(serialDescriptor);
        return new SessionPosition(seenFields, x, y, id, timeOffset);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SessionPosition position = (SessionPosition) obj;
        // These calls throw a NullPointerException on a null encoder or value before anything is
        // written.
        encoder.getClass();
        position.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeWriter writer = encoder.a(serialDescriptor);
        writer.writeDoubleElement(serialDescriptor, 0, position.x);
        writer.writeDoubleElement(serialDescriptor, 1, position.y);
        // The int writer takes its arguments as index, value, descriptor, an order that differs
        // from the double writer's.
        writer.writeIntElement(2, position.id, serialDescriptor);
        writer.writeIntElement(3, position.timeOffset, serialDescriptor);
        writer.finish(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SessionPosition has no type parameters, so no parameter serializers are returned.
        return StateFlowFactory.emptySerializers;
    }
}

/*
 * Serializer for the UnitValue singleton that hands encoding, decoding and the descriptor to a
 * SingletonSerializer built around UnitValue.INSTANCE. Deserializing lets the delegate consume the
 * input and then returns the shared instance, whatever the delegate produced.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitValueSerializer implements KSerializer {
    public final SingletonSerializer delegate;

    public static final UnitValueSerializer INSTANCE;


    private UnitValueSerializer() {
        this.delegate = new SingletonSerializer(UnitValue.INSTANCE);
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        this.delegate.deserialize(decoder);
        return UnitValue.INSTANCE;
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }


    @Override
    public final void serialize(Encoder encoder, Object value) {
        UnitValue unit = (UnitValue) value;
        // A null encoder or value throws NullPointerException before delegation.
        encoder.getClass();
        unit.getClass();
        this.delegate.serialize(encoder, unit);
    }


    static {
        // Created once, eagerly, when the class initializes.
        UnitValueSerializer unitSerializer = new UnitValueSerializer();
        INSTANCE = unitSerializer;
    }
}

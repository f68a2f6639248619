/*
 * Polymorphic serializer for kotlinx.datetime.a.b. It forwards subtype lookup for decoding and
 * encoding, and the descriptor, to one SubtypeSerializer that is created lazily on first use and
 * then shared.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class DateTimeSerializer extends PolymorphicSerializerBase {
    public static final DateTimeSerializer INSTANCE = new DateTimeSerializer();
    /**
     * In PUBLICATION mode, threads that race on first access may each run the initializer, but all
     * of them then see the same single published instance.
     */
    public static final Lazy2 lazySerializer = kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(9));

    private DateTimeSerializer() {}

    @Override // unnamed.PolymorphicSerializerBase
    public final ClassHandle baseClass() {
        return ClassRefs.factory.classRef(kotlinx.datetime.a.b.class);
    }

    @Override // unnamed.PolymorphicSerializerBase
    public final DescribedDeserializer findDeserializer(StructuredDecoder decoder, String str) {
        return ((SubtypeSerializer) lazySerializer.getValue()).findDeserializer(decoder, str);
    }

    @Override // unnamed.PolymorphicSerializerBase
    public final KSerializer findSerializer(Encoder encoder, Object value) {
        // The value is cast to the base type before lookup, so a value of any other type throws
        // ClassCastException here.
        kotlinx.datetime.a.b value2 = (kotlinx.datetime.a.b) value;
        return ((SubtypeSerializer) lazySerializer.getValue()).findSerializer(encoder, value2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ((SubtypeSerializer) lazySerializer.getValue()).getDescriptor();
    }
}

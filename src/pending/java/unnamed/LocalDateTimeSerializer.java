/*
 * Serializes kotlinx LocalDateTime as one string, described by a primitive string-kind descriptor.
 * Encoding writes the value's toString. Decoding reads a string, passes it through
 * StringFormatting.normalize, parses the result with java.time.LocalDateTime.parse and wraps it in
 * a kotlinx LocalDateTime. The constructor is private, so the shared instance is the only one.
 */
package unnamed;

import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements KSerializer {

    public static final LocalDateTimeSerializer instance = new LocalDateTimeSerializer();

    public static final PrimitiveDescriptor descriptor = DescriptorFactory.primitiveDescriptor("kotlinx.datetime.LocalDateTime", PrimitiveKinds.StringKind.INSTANCE);

    private LocalDateTimeSerializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        LocalDateTime.Companion companion = LocalDateTime.Companion;
        String stringValue = decoder.decodeString();
        LocalDateTime.b.a.getClass();
        LocalDateTimeFormatSpec format = LocalDateTime.b.b;
        companion.getClass();
        try {
            // normalize is called with 12 and the decoded text; text that java.time cannot parse
            // raises DateTimeParseException.
            LocalDateTime value = new LocalDateTime(java.time.LocalDateTime.parse(StringFormatting.normalize(12, stringValue.toString())));
            return value;
        } catch (DateTimeParseException e) {
            throw new DateTimeFormatException(e);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LocalDateTime value = (LocalDateTime) obj;
        encoder.encodeString(value.toString());
    }
}

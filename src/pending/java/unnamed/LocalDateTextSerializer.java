/*
 * kotlinx.serialization serializer that writes a LocalDate as its toString text and reads it back
 * from a string. Decoding fetches a lazily created format. When that format is the default one,
 * the text is normalized and parsed with java.time, and parse failures are rethrown as
 * DateTimeFormatException; otherwise the format's own parse runs.
 */
package unnamed;

import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.LocalDate;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTextSerializer implements KSerializer {

    public static final LocalDateTextSerializer INSTANCE = new LocalDateTextSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR;


    private LocalDateTextSerializer() {
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        LocalDate.Companion companion = LocalDate.Companion;
        String text = decoder.decodeString();
        LocalDate.b.a.getClass();
        LazyProvider lazy = LazyConstants.lazyFirst;
        TextFormat format = (TextFormat) lazy.getValue();
        // These getClass calls act as null checks, so null text or a null format throws
        // NullPointerException before any parsing.
        companion.getClass();
        text.getClass();
        format.getClass();

        // The default format is parsed through java.time directly.
        if (format == (TextFormat) lazy.getValue()) {
            try {
                String input = text.toString();
                input.getClass();
                // java.time.LocalDate.parse reads ISO year-month-day text and throws
                // DateTimeParseException on anything else.
                java.time.LocalDate parsed = java.time.LocalDate.parse(StringNormalizer.normalize(6, input));
                return new LocalDate(parsed);
            } catch (DateTimeParseException e) {
                throw new DateTimeFormatException(e);
            }
        }
        return (LocalDate) format.parse(text);
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }


    @Override
    public final void serialize(Encoder encoder, Object value) {
        LocalDate date = (LocalDate) value;
        encoder.getClass();
        date.getClass();
        // Writes only the date's toString text, which deserialize has to accept.
        encoder.encodeString(date.toString());
    }

    static {
        // Uses the serial name kotlinx.datetime.LocalDate with string kind, so formats treat the
        // value as a plain string.
        DESCRIPTOR = SerialDescriptors.primitiveDescriptor("kotlinx.datetime.LocalDate", PrimitiveKinds.StringKind.INSTANCE);
    }
}

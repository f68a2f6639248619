/*
 * Turns the characters in input from start up to end into an Integer by accumulating decimal
 * digits. It first rejects spans longer than maxLength or shorter than minLength, then negates the
 * number when the negative flag is set, and finally stores it through the converter. The
 * constructor reports a fixed length to the superclass only when both bounds are equal, and checks
 * that length against a 1-to-9 range.
 */
package unnamed;

public final class BoundedIntegerParser extends NamedFieldParser {
    public final Integer minLength;
    public final Integer maxLength;
    public final ValueStore converter;
    public final boolean negative;

    public BoundedIntegerParser(Integer minLength, Integer maxLength, ValueStore converter, String name, boolean negative) {
        // The expression below is repeated here because the superclass constructor must run before
        // any local can be computed.
        super(name, minLength.equals(maxLength) ? minLength : null);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.converter = converter;
        this.negative = negative;
        // A fixed length is only given when minimum and maximum agree
        Integer fixedLength = minLength.equals(maxLength) ? minLength : null;
        if (fixedLength != null) {
            // A fixed length outside the range built from 1 to 9 with step 1 is reported through
            // the helper with the field name.
            IntStepRange allowedLengths = new IntStepRange(1, 9, 1);
            Integer length = fixedLength;
            if (!allowedLengths.contains(length)) {
                MultiAdapter.throwIllegalArgumentWithValues3("Invalid length for field ", name, ": ", length);
                throw null;
            }
        }
    }

    @Override
    public final ParseOutcome parse(Object obj, CharSequence input, int start, int end) {
        Integer maxLength = this.maxLength;
        // The span length is end minus start. With maxLength 4, the span from 0 to 6 is 6 long and
        // yields LengthMismatch(4, 7); a span too short yields code 6 with minLength instead.
        if (maxLength != null && end - start > maxLength) {
            return new LengthMismatch(maxLength, 7);
        } else {
            Integer minLength = this.minLength;
            if (minLength != null && end - start < minLength) {
                return new LengthMismatch(minLength, 6);
            } else {
                Integer integer = 0;

                // Each character minus 48 ('0') is added to ten times the running value, so "123"
                // goes 1, 12, 123.
                for (int i = start; i < end; ++i) {
                    int v0 = (integer * 10);
                    integer = ((v0 + (input.charAt(i) - 48)));
                    Integer value = integer;
                    // A negative running value means the number overflowed
                    if (value < 0) {
                        integer = null;
                        break;
                    }
                }

                Integer number = integer;
                if (number == null) {
                    return OverflowOutcome.INSTANCE;
                } else {
                    // The sign is applied only after accumulation, so the digits themselves always
                    // build a positive value.
                    if (negative) {
                        number = -number;
                    }

                    Object erased = this.converter.setValue(obj, number);
                    // A null from setValue yields a null outcome; otherwise the returned object is
                    // wrapped in a ValueOutcome.
                    return erased == null ? null : new ValueOutcome(erased);
                }
            }
        }
    }
}

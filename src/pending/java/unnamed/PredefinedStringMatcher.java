/*
 * Matches a span of text either against a fixed string or as a decimal number handed to an
 * assigner. The mode is fixed by which constructor ran. match returns null on success and an error
 * object otherwise.
 */
package unnamed;

public final class PredefinedStringMatcher extends FieldFormat {
    public final int mode;
    public final Object expected;

    public PredefinedStringMatcher(String expectedString) {
        super("the predefined string ".concat(expectedString), expectedString.length());
        this.mode = 0;
        this.expected = expectedString;
    }

    public PredefinedStringMatcher(FieldAccessor fieldAccessor, String name) {
        super(name, null);
        this.mode = 1;
        // Both arguments are dereferenced here, so a null fails at construction.
        fieldAccessor.getClass();
        name.getClass();
        this.expected = fieldAccessor;
    }

    @Override
    public final ParseError match(Object target, CharSequence text, int start, int end) {
        int mode = this.mode;
        Object expected = this.expected;
        text.getClass();
        int value = 0;
        switch (mode) {
            case 0:
                return !ObjectChecks.areEqual(text.subSequence(start, end).toString(), (String) expected) ? new StringMismatch((String) expected, 6) : null;
            default:
                int digitCount = end - start;
                // An empty span fails with a digit-count error. More than nine digits also fail,
                // which keeps the value below 1,000,000,000 and within int range.
                if (digitCount < 1) {
                    return new DigitCountError(1, 6);
                }
                if (digitCount <= 9) {
                    ValueAssigner assigner = (ValueAssigner) expected;
                    while (start < end) {
                        // Example: the span "042" gives 0, then 4, then 42, with digitCount 3.
                        value = (value * 10) + (text.charAt(start) - '0');
                        start++;
                    }
                    Object error = assigner.assign(target, new DigitValue(value, digitCount));
                    if (error != null) {
                        return new AssignmentError(error);
                    }
                } else {
                    return new DigitCountError(9, 7);
                }
                return null;
        }
    }
}

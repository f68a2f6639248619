/*
 * Immutable value that keeps a raw long and splits it into tens and a remainder; the constants
 * provide a zero companion and an infinite value.
 */
package unnamed;

public final class DurationValue
{

    public static final DurationValueCompanion ZERO_VALUE;

    /**
     * Half of Long.MAX_VALUE, 4611686018427387903.
     */
    static final long INFINITE = Long.MAX_VALUE >> 1;

    public static final DurationValue INFINITE_VALUE;

    static {
        ZERO_VALUE = new DurationValueCompanion(0);
        INFINITE_VALUE = new DurationValue(INFINITE, true);
    }

    public DurationValue(long value, boolean infinite) {
        rawValue = value;
        this.infinite = infinite;
        // Integer division truncates toward zero: 123 gives 12 and 3, and -7 gives 0 and -7.
        wholeUnits = value / 10L;
        fractionUnits = value % 10L;
    }
    public final boolean infinite;
    public final long rawValue;
    public final long wholeUnits;
    public final long fractionUnits;
}

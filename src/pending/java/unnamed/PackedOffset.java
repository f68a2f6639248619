/*
 * Value wrapper for two 32-bit ints packed into one long, with x in the high half and y in the low
 * half. Static helpers add, subtract, compare, format and selectively rebuild packed values as raw
 * longs, and the instance methods delegate to them.
 */
package unnamed;

public final class PackedOffset {

    public static final OffsetCompanion Companion = new OffsetCompanion(0);

    // Integer.MAX_VALUE in both halves
    public static final long MAX;
    public final long packedValue;

    static {
        MAX = 9223372034707292159L;
    }

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 0 of mask keeps x and bit 1 keeps y from the packed value.
    public static long copy(long packed, int x, int y, int mask) {
        // When a mask bit is clear, the argument is used instead. For example, packed (3, 4) with
        // x=9, y=7 and mask 1 yields (3, 7).
        if ((mask & 1) != 0) {
            x = (int) (packed >> 32);
        }
        if ((mask & 2) != 0) {
            y = (int) (packed & 4294967295L);
        }
        // Masks y to 32 bits so a negative y does not sign-extend over the x half.
        return ((long) x << 32) | (y & 4294967295L);
    }

    public static final boolean areEqual(long first, long second) {
        if (first == second) {
            return true;
        }
        return false;
    }

    public static final long minus(long first, long second) {
        int x1 = (int) (first >> 32);
        int x2 = (int) (second >> 32);
        int y1 = (int) (first & 4294967295L);
        int y2 = (int) (second & 4294967295L);
        // Each half is subtracted as an int, so it wraps within 32 bits and never borrows from the
        // other half. For example, (5, 0) minus (2, 1) gives (3, -1), with the low word
        // 4294967295.
        return (4294967295L & (y1 - y2)) | (((x1 - x2) & 4294967295L) << 32);
    }

    public static final long plus(long first, long second) {
        int x1 = (int) (first >> 32);
        int x2 = (int) (second >> 32);
        int y1 = (int) (first & 4294967295L);
        int y2 = (int) (second & 4294967295L);
        // Each half adds with int wraparound: x of Integer.MAX_VALUE plus 1 becomes
        // Integer.MIN_VALUE and y is untouched.
        return (4294967295L & (y1 + y2)) | (((x1 + x2) & 4294967295L) << 32);
    }

    public static String format(long packed) {
        StringBuilder sb = new StringBuilder("(");
        // The shift is arithmetic, so a negative x prints as negative; MAX prints as (2147483647,
        // 2147483647).
        int x = (int) (packed >> 32);
        sb.append(x);
        sb.append(", ");
        int y = (int) (packed & 4294967295L);
        sb.append(y);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        // Matches only PackedOffset instances, so a Long holding the same bits is not equal.
        if (obj instanceof PackedOffset) {
            return this.packedValue == ((PackedOffset) obj).packedValue;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return format(this.packedValue);
    }
}

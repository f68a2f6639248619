package unnamed;

public final class FloatPair {
    public final long packedValue;

    public FloatPair(long j) {
        this.packedValue = j;
    }

    // Packs the raw bits of the first float into the high half and the second into the low half.
    public static long pack(float f, float f2) {
        // The mask stops sign extension of the second value from clobbering the high half.
        // Example: pack(1f, 2f) is 0x3F80000040000000.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    public static String format(long j) {
        return "(" + Float.intBitsToFloat((int) (j >> 32)) + ", " + Float.intBitsToFloat((int) (j & 4294967295L)) + ")";
    }

    public boolean equals(Object obj) {
        // Compares raw bits, so 0.0 and -0.0 are unequal, and NaNs with different bits differ.
        return (obj instanceof FloatPair) && this.packedValue == ((FloatPair) obj).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return format(this.packedValue);
    }
}

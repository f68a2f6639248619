package unnamed;

public final class PackedBits {
    private PackedBits() {
    }

    public static final int extractField(PackedBits packedBits, long j, int i) {
        packedBits.getClass();
        // Field i, from 0 to 3, starts at bit 15 × i; for example, i = 2 shifts by 30 and masks
        // 32767.
        return ((int) (j >> (i * 15))) & 32767;
    }

    // Packs four 15-bit fields into one long with the sign bit set.
    public static long packFields(int i, int i2, int i3, int i4) {
        return (((long) (i2 & 32767)) << 15) | (i & 32767) | (((long) (i3 & 32767)) << 30) | (((long) (i4 & 32767)) << 45) | Long.MIN_VALUE;
    }

    public PackedBits(int i) {
        this();
    }
}

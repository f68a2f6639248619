/*
 * Wraps a byte and reads it as unsigned, 0 to 255, for ordering and printing; equality and hashing
 * use the raw signed byte.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public static final UnsignedByteCompanion Companion = new UnsignedByteCompanion(0);
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 maps -1 to 255, so a byte of -1 sorts above a byte of 127.
        return KotlinIntrinsics.compare(this.value & 255, other & 255);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte other = ((UnsignedByte) obj).value;
        return this.value == other;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example: a byte of -128 prints as 128, and -1 prints as 255.
        return String.valueOf(this.value & 255);
    }
}

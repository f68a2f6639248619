/*
 * Immutable descriptor of a width-by-height region located by an offset and a length inside a byte
 * array, which is kept by reference rather than copied.
 */
package unnamed;

public final class ByteRegion {
    public final int width;
    public final int height;
    public final int offset;
    public final int length;
    public final byte[] bytes;

    // The first argument is accepted but not stored.
    public ByteRegion(int ignored, int width, int height, int offset, int length, byte[] bytes) {
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.length = length;
        this.bytes = bytes;
    }
}

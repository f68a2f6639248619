/*
 * Pairs a byte array reference with a separate length; neither is checked or copied.
 */
package unnamed;

public final class ByteRange {
    public final byte[] bytes;
    public final int length;

    public ByteRange(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}

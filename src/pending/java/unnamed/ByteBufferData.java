/*
 * Wraps a ByteBuffer as BinaryData, keeping the given reference as is.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferData extends BinaryData {
    public final ByteBuffer buffer;

    public ByteBufferData(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}

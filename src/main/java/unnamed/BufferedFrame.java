/*
 * Pairs an integer frame type with a payload buffer, keeping the buffer reference exactly as
 * passed.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedFrame {

    public final int frameType;

    public final ByteBuffer payload;

    public BufferedFrame(int frameType, ByteBuffer payload) {
        this.frameType = frameType;
        this.payload = payload;
    }
}

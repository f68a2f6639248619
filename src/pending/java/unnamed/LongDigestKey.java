/*
 * Feeds key bytes, then the 8-byte big-endian form of a Long, into a digest through one reused
 * buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class LongDigestKey
implements Key {
    public final ByteBuffer buffer;

    @Override
    public final void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value throws NullPointerException when it is unboxed below.
        Long longValue = (Long)value;
        messageDigest.update(keyBytes);
        // The buffer is shared across calls, so writes are locked.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue.longValue()).array());
            return;
        }
    }

    public LongDigestKey() {
        this.buffer = ByteBuffer.allocate(8);
    }
}

/*
 * Pools direct ByteBuffers of one fixed capacity on top of BoundedObjectPool: create allocates a
 * new direct buffer, reset readies a returned buffer for reuse, and verify rejects any buffer that
 * is the wrong size or not direct. The no-argument constructor gives a pool size of 2000 and
 * 4096-byte buffers.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends BoundedObjectPool {
    public final int bufferCapacity;

    public ByteBufferPool() {
        this(2000, 4096);
    }

    @Override // unnamed.BoundedObjectPool
    public final Object reset(Object value) {
        ByteBuffer byteBuffer = (ByteBuffer) value;
        ((Buffer) byteBuffer).clear();
        // Clearing leaves the byte order as the last user set it, so big-endian is restored here
        // explicitly.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        return byteBuffer;
    }

    @Override // unnamed.BoundedObjectPool
    public final Object create() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(this.bufferCapacity);
        return buffer;
    }

    @Override // unnamed.BoundedObjectPool
    public final void verify(Object value) {
        ByteBuffer buffer = (ByteBuffer) value;
        if (buffer.capacity() == this.bufferCapacity) {
            if (buffer.isDirect()) {
                return;
            }
            ThrowHelpers.throwIllegalStateMessage("Check failed.");
            return;
        }
        ThrowHelpers.throwIllegalStateMessage("Check failed.");
    }

    public ByteBufferPool(int maxPoolSize, int bufferCapacity) {
        super(maxPoolSize);
        this.bufferCapacity = bufferCapacity;
    }
}

/*
 * Collects written bytes in a current buffer and moves its contents into a list of ArrayBytes
 * chunks, either when the buffer fills or when a snapshot is requested. The write methods call
 * rotateBuffer when space runs out. toByteString calls flushPending and then joins the chunks into
 * one ImmutableBytes. flushedCount plus position is the total number of bytes written. Both write
 * methods, toByteString and the size read in toString hold this object's lock while they touch
 * that state.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedByteOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int chunkSize;
    /**
     * Chunks in write order. No method here clears them, so each toByteString covers everything
     * written since construction.
     */
    public final ArrayList chunks;
    public byte[] buffer;
    /**
     * Bytes already moved into chunks; position counts the bytes still sitting in buffer.
     */
    public int flushedCount;
    public int position;

    public ChunkedByteOutput() {
        this.chunkSize = 128;
        this.chunks = new ArrayList();
        this.buffer = new byte[128];
    }

    // Stores the full buffer as a chunk and starts a new, larger one.
    public final void rotateBuffer(int i) {
        ArrayList arrayList = this.chunks;
        // The buffer array itself becomes the chunk, so a new array must replace it before any
        // further write.
        ArrayBytes arrayBytes = new ArrayBytes(this.buffer);
        arrayList.add(arrayBytes);
        this.flushedCount += this.buffer.length;
        // The new size is the largest of the request, 128, and half of flushedCount. For example,
        // after 512 flushed bytes a 10-byte request gets 256, so allocations grow with the total.
        int max = Math.max(i, Math.max(this.chunkSize, this.flushedCount >>> 1));
        byte[] newBuffer = new byte[max];
        this.buffer = newBuffer;
        this.position = 0;
    }

    // Moves the bytes written so far into the chunk list.
    public final void flushPending() {
        int i = this.position;
        byte[] currentBuffer = this.buffer;
        int length = currentBuffer.length;
        ArrayList arrayList = this.chunks;
        if (i < length) {
            if (i > 0) {
                // A partly filled buffer keeps being reused, so only a copy of its first position
                // bytes can be stored.
                byte[] copy = new byte[i];
                System.arraycopy(currentBuffer, 0, copy, 0, Math.min(currentBuffer.length, i));
                ArrayBytes arrayBytes = new ArrayBytes(copy);
                arrayList.add(arrayBytes);
            }
        } else {
            ArrayBytes fullChunk = new ArrayBytes(this.buffer);
            arrayList.add(fullChunk);
            // A full buffer is handed over whole. The empty array makes the next write call
            // rotateBuffer instead of overwriting the stored chunk.
            this.buffer = EMPTY_BYTES;
        }
        this.flushedCount += this.position;
        this.position = 0;
    }

    public final synchronized ImmutableBytes toByteString() {
        flushPending();
        ArrayList arrayList = this.chunks;
        ArrayBytes empty = ImmutableBytes.EMPTY;
        if (arrayList == null) {
            ArrayList copy = new ArrayList<>();
            for (ImmutableBytes bytes : (ArrayList<ImmutableBytes>) arrayList) {
                copy.add(bytes);
            }
            arrayList = copy;
        }
        // When there are no chunks, the shared EMPTY value is returned instead of calling concat.
        return arrayList.isEmpty() ? ImmutableBytes.EMPTY : ImmutableBytes.concat(arrayList.iterator(), arrayList.size());
    }

    @Override
    public final synchronized void write(int i) {
        if (this.position == this.buffer.length) {
            rotateBuffer(1);
        }
        byte[] currentBuffer = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        currentBuffer[i2] = (byte) i;
    }

    @Override
    public final synchronized void write(byte[] bytes, int i, int i2) {
        int length = this.buffer.length;
        int i3 = this.position;
        // If the data fits in the space left, it is copied directly. Otherwise the tail is filled,
        // rotateBuffer is asked for at least the leftover length, and the rest goes at the start
        // of the new buffer. For example, at position 100 of 128 with 50 bytes: 28 fill the tail,
        // rotateBuffer(22) gives a 128-byte buffer, and position becomes 22.
        if (i2 <= length - i3) {
            System.arraycopy(bytes, i, this.buffer, i3, i2);
            this.position += i2;
        } else {
            int length2 = this.buffer.length - i3;
            System.arraycopy(bytes, i, this.buffer, i3, length2);
            int i4 = i2 - length2;
            rotateBuffer(i4);
            System.arraycopy(bytes, i + length2, this.buffer, 0, i4);
            this.position = i4;
        }
    }

    @Override
    public final String toString() {
        String id = Integer.toHexString(System.identityHashCode(this));
        int size;
        // Only the size read is locked, so the count is consistent while the formatting runs
        // outside the lock.
        synchronized (this) {
            size = this.flushedCount + this.position;
        }
        return String.format("<ByteString.Output@%s size=%d>", id, Integer.valueOf(size));
    }
}

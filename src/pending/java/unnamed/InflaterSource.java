/*
 * Decompresses bytes from a buffered source into a caller's Buffer3 with java.util.zip.Inflater.
 * read calls inflate in a loop until bytes come out, the inflater finishes or needs a dictionary,
 * or the source runs dry. inflate hands the inflater the source's head segment and skips only the
 * bytes it consumed, tracking the rest in bufferedBytes. close ends the inflater and closes the
 * source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements BufferSource {
    public boolean closed;
    public final Inflater inflater;
    /**
     * Count of source bytes given to setInput that have not yet been skipped from the source
     * buffer.
     */
    public int bufferedBytes;
    public final BufferedSource2 source;

    public InflaterSource(BufferSource buffer3, Inflater inflater) {
        this(new BufferedSource2(buffer3), inflater);
    }

    public final long inflate(Buffer3 buffer3, long j) throws IOException {
        try {
        Inflater inflater = this.inflater;
        buffer3.getClass();
        if (j < 0) {
            ThrowHelpers.throwIllegalArgumentFor(TextUtils2.concatLong(j, "byteCount < 0: "));
            return 0L;
        }
        if (!this.closed) {
            if (j == 0) {
                return 0L;
            }
            Segment tail = buffer3.writableSegment(1);
            // Output is capped at the free room of the 8192-byte tail segment, e.g. j=100000 with
            // tail.limit=8000 allows 192 bytes.
            int min = (int) Math.min(j, 8192 - tail.limit);
            if (inflater.needsInput() && !this.source.exhausted()) {
                Segment segment = this.source.buffer.head;
                segment.getClass();
                int i = segment.limit;
                int i2 = segment.pos;
                int i3 = i - i2;
                this.bufferedBytes = i3;
                inflater.setInput(segment.data, i2, i3);
            }
            int inflate = inflater.inflate(tail.data, tail.limit, min);
            int i4 = this.bufferedBytes;
            if (i4 != 0) {
                // The source advances only by what the inflater used: with 100 bytes buffered and
                // 40 remaining, 60 are skipped and 40 stay counted.
                int remaining = i4 - inflater.getRemaining();
                this.bufferedBytes -= remaining;
                this.source.skip(remaining);
            }
            if (inflate > 0) {
                tail.limit += inflate;
                buffer3.size += inflate;
                return inflate;
            }
            // A tail that received nothing is unlinked and handed to the pool, so the buffer keeps
            // no empty segment.
            if (tail.pos == tail.limit) {
                buffer3.head = tail.pop();
                ByteArrayPool.recycle(tail);
            }
            return 0L;
        }
        ThrowHelpers.throwIllegalStateMessage("closed");
        return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        this.inflater.end();
        // closed is set before the source is closed, so if that close throws, a second close
        // returns at once without ending the inflater again.
        this.closed = true;
        this.source.close();
    }

    @Override
    public long read(Buffer3 buffer3, long j) {
        try {
        buffer3.getClass();
        do {
            long jInflate = inflate(buffer3, j);
            if (jInflate > 0) {
                return jInflate;
            }
            Inflater inflater = this.inflater;
            if (inflater.finished() || inflater.needsDictionary()) {
                return -1L;
            }
        } while (!this.source.exhausted());
        // Reached when the source ran dry before the inflater reported finished, which means the
        // compressed input was cut short.
        throw new EOFException("source exhausted prematurely");
        } catch (Throwable ex) {
            // read declares no checked exception, so the EOFException and the IOException from
            // inflate are passed on unchanged through rethrow instead of being wrapped.
            throw rethrow(ex);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.source.timeout();
    }

    public InflaterSource(BufferedSource2 bufferSource, Inflater inflater) {
        this.source = bufferSource;
        this.inflater = inflater;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}

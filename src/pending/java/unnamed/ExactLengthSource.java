/*
 * Wraps a source and checks the number of bytes it delivers against expectedLength. read narrows
 * each request when enforceLength is set and counts the bytes the delegate returns in bytesRead.
 * It throws an IOException reading "expected N bytes but got M" when the stream ends early or runs
 * past the expected length. The running count lives in the instance, so a single instance follows
 * one stream from its start.
 */
package unnamed;

import java.io.IOException;

public final class ExactLengthSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean enforceLength;
    public long bytesRead;

    public ExactLengthSource(BufferSource source, long expectedLength, boolean enforceLength) {
        super(source);
        this.expectedLength = expectedLength;
        this.enforceLength = enforceLength;
    }

    @Override
    public final long read(Buffer3 sink, long byteCount) {
        long limit;
        // Dereferencing sink raises a NullPointerException for a null sink before any byte is
        // read.
        sink.getClass();
        long alreadyRead = this.bytesRead;
        long expected = this.expectedLength;
        // Once the count is already past the limit, the delegate is asked for zero bytes, and the
        // checks below then throw.
        if (alreadyRead > expected) {
            limit = 0;
        } else if (this.enforceLength) {
            long remaining = expected - alreadyRead;
            if (remaining == 0) {
                // With enforcement, reaching the exact length reports end of stream without
                // calling the delegate.
                return -1L;
            }
            limit = Math.min(byteCount, remaining);
        } else {
            limit = byteCount;
        }
        long count = super.read(sink, limit);
        if (count != -1) {
            this.bytesRead += count;
        }
        long total = this.bytesRead;
        // This is entered on any data read or an end of stream that lands exactly on the length.
        // Otherwise the stream ended short: with expected 10, reads of 4 bytes and then -1 throw
        // "expected 10 bytes but got 4".
        if (total >= expected || count != -1) {
            if (total > expected) {
                if (count > 0 && total > expected) {
                    // Keep only the bytes up to the expected length in the sink.
                    long keep = sink.size - (total - expected);
                    Buffer3 buffer3 = new Buffer3();
                    buffer3.writeAll(sink);
                    sink.write(buffer3, keep);
                    buffer3.clear();
                }
                throw sneakyThrow(
                        new IOException(
                                ActionFactory.startBuilder(expected, "expected ", " bytes but got ")
                                        .append(this.bytesRead)
                                        .toString()));
            }
            return count;
        }
        throw sneakyThrow(
                new IOException(
                        ActionFactory.startBuilder(expected, "expected ", " bytes but got ")
                                .append(this.bytesRead)
                                .toString()));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

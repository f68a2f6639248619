/*
 * Interface for a byte sink that is also a writable NIO channel and exposes its backing buffer and
 * an OutputStream view. Each write method except writeAll returns the sink, so calls can be
 * chained; writeAll returns a long.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferSink extends ByteSink, WritableByteChannel {
    SegmentBuffer buffer();

    BufferSink emitCompleteSegments();

    @Override
    void flush();

    OutputStream outputStream();

    BufferSink write(byte[] bytes);

    long writeAll(BufferSource bufferSource);

    BufferSink writeByte(int i);

    BufferSink writeByteString(ByteString byteString);

    /**
     * The offset comes before the array and the count after it.
     */
    BufferSink writeBytesRange(int offset, byte[] bytes, int byteCount);

    BufferSink writeDecimalLong(long value);

    BufferSink writeHexadecimalLong(long value);

    BufferSink writeInt(int i);

    BufferSink writeIntLe(int i);

    BufferSink writeShort(int i);

    BufferSink writeUtf8(String str);

    BufferSink writeUtf8Range(int beginIndex, int endIndex, String str);
}

/*
 * Closeable byte source: read fills a Buffer3 sink given a byteCount and returns a long, and
 * timeout exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface BufferSource extends Closeable {
    long read(Buffer3 sink, long byteCount);

    Timeout timeout();
}

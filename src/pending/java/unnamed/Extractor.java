/*
 * Declares an extractor contract: init with an OutputSink, sniff and read Buffer2 input, seek to a
 * position and time, and release.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface Extractor {

    void init(OutputSink output);

    void seek(long position, long timeUs);

    boolean sniff(Buffer2 input) throws EOFException;

    int read(Buffer2 input, SeekPositionHolder seekRequest) throws IOException;

    void release();
}

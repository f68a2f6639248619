/*
 * Declares the calls a stream reader receives: track setup against an output and id generator,
 * packet start and finish, data chunks that may raise ParserException, and seek.
 */
package unnamed;

import tv.melsadex.android.exoplayer2.ParserException;

public interface ElementaryStreamReader {
    void consumeData(ByteSource data) throws ParserException;

    void initTracks(ExtractorSink output, TrackIdGenerator idGenerator);

    void packetFinished();

    void packetStarted(long j, int i);

    void seek();
}

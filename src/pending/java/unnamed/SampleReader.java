/*
 * Contract with three calls: startTrack wires a timestamp corrector, output and track id source;
 * readSample may throw ParserException; then there is seek.
 */
package unnamed;

import tv.melsadex.android.exoplayer2.ParserException;

public interface SampleReader {
    void readSample(int i, ParsableData data) throws ParserException;

    void seek();

    void startTrack(TimestampCorrector timestampCorrector, ExtractorSink output, TrackIdSource trackIdSource);
}

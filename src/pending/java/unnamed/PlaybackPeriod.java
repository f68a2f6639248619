/*
 * Contract for a media period loaded as a sequence: it is prepared, has tracks selected, seeks and
 * discards buffered data.
 */
package unnamed;

public interface PlaybackPeriod extends SequenceLoader {
    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long selectTracks(TrackSelectionHandle[] selections, boolean[] retainFlags, SampleStreamHandle[] streams, boolean[] resetFlags, long positionUs);

    long seekToUs(long positionUs);

    long adjustSeekPosition(long positionUs, SeekSettings seekParameters);

    TrackGroupSet getTrackGroups();

    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();
}

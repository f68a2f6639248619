/*
 * Wraps another seek map and shifts both seek points' byte positions by the offset input's offset.
 * Times, duration and seekability come from the delegate unchanged.
 */
package unnamed;

public final class TimeOffsetSeekMap implements SeekPointMap {
    public final OffsetExtractorInput offset;
    public final SeekPointMap delegate;

    public TimeOffsetSeekMap(OffsetExtractorInput offset, SeekPointMap delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair seekPoints = this.delegate.getSeekPoints(timeUs);
        // The offset field is read on each call. For example, positions 100 and 200 with offset 50
        // become 150 and 250, while the times stay as returned.
        return new SeekPointPair(new SeekPosition(seekPoints.first.timeUs, seekPoints.first.position + this.offset.offset), new SeekPosition(seekPoints.second.timeUs, seekPoints.second.position + this.offset.offset));
    }

    @Override
    public boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}

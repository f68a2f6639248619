/*
 * Maps a seek time to a byte position by first converting the time with a TargetTimeMapper and
 * then interpolating between two fixed anchors, each a time paired with a position. It reports a
 * fixed duration and is always seekable. The single computed point is returned as both ends of the
 * span.
 */
package unnamed;

public final class ConstantBitrateSeekMap2
        implements SeekMapping {
    public final long durationUs;
    public final TargetTimeMapper timeMapper;
    public final long lowerTimeUs;
    public final long lowerPosition;
    public final long upperTimeUs;
    public final long upperPosition;

    public ConstantBitrateSeekMap2(TargetTimeMapper timeMapper, long durationUs, long lowerTimeUs, long upperTimeUs, long lowerPosition, long upperPosition) {
        this.timeMapper = timeMapper;
        this.durationUs = durationUs;
        this.lowerTimeUs = lowerTimeUs;
        this.upperTimeUs = upperTimeUs;
        this.lowerPosition = lowerPosition;
        this.upperPosition = upperPosition;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final Span getSeekPoints(final long timeUs) {
        // Interpolation uses the mapped time, but the returned point keeps the caller's original
        // time paired with the interpolated position.
        long timeUsToTargetTime = this.timeMapper.timeUsToTargetTime(timeUs);
        final long lowerPosition = this.lowerPosition;
        final long upperPosition = this.upperPosition;
        final long value = SeekCalculations.calculatePosition(timeUsToTargetTime, 0L, this.lowerTimeUs, this.upperTimeUs, lowerPosition, upperPosition);
        SeekPosition point = new SeekPosition(timeUs, value);
        return new Span(point, point);
    }
}

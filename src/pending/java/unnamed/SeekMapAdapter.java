/*
 * Seek map for WAV sample data held by a WavSource. The duration comes from the total sample count
 * and the sample rate. A seek position is estimated by mapping the sample index linearly onto the
 * data byte range.
 */
package unnamed;

public final class SeekMapAdapter implements SeekPositionMap {

    public final WavSource source;

    public SeekMapAdapter(WavSource wavSource) {
        this.source = wavSource;
    }

    @Override
    public final long getDurationUs() {
        WavSource wavSource = this.source;
        SampleStream stream = (SampleStream) wavSource.stream;
        // For example, 441000 samples at 44100 Hz give 10,000,000 µs.
        return wavSource.totalSamples * 1000000L / stream.sampleRate;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        WavSource wavSource = this.source;
        // Converts the time to a sample index: at 44100 Hz, 2.5 s (2,500,000 µs) gives sample
        // 110250.
        long targetSample = ((SampleStream) wavSource.stream).sampleRate * timeUs / 1000000L;
        long dataStartPosition = wavSource.startPosition;
        long dataEndPosition = wavSource.endPosition;
        // Interpolate the byte position, step back a fixed margin, then keep it inside the data range.
        long estimatedPosition = MathUtils.clamp((dataEndPosition - dataStartPosition) * targetSample / wavSource.totalSamples + dataStartPosition - 30000L, dataStartPosition, dataEndPosition - 1L);
        SeekPosition seekPoint = new SeekPosition(timeUs, estimatedPosition);
        // Both points of the pair are the same single estimated position.
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}

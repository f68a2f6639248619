/*
 * Seek index for the wrapped StreamSeeker that treats bytes as spread evenly over granules between
 * dataStart and dataEnd, so a time maps to a proportional byte offset.
 */
package unnamed;

import java.math.BigInteger;

public final class SeekMap implements SeekIndex {

    public final StreamSeeker source;

    public SeekMap(StreamSeeker source) {
        this.source = source;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        // A sampleRate of 0 makes the division below throw ArithmeticException.
        long count = ((StreamInfo) source.reader).sampleRate;
        StreamSeeker extractor = source;
        long total = extractor.totalGranules;
        // For example, 96000 granules at rate 48000 give 2000000 microseconds.
        return total * 1000000L / count;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        StreamSeeker extractor = source;
        long fromValue = ((StreamInfo) extractor.reader).sampleRate * timeUs / 1000000L;
        long dataStart = extractor.dataStart;
        long dataEnd = extractor.dataEnd;
        // BigInteger keeps the granule-times-byte-range product from overflowing before the
        // divide.
        long position = dataStart + BigInteger.valueOf(fromValue)
                .multiply(BigInteger.valueOf(dataEnd - dataStart))
                .divide(BigInteger.valueOf(extractor.totalGranules))
                .longValue();
        long minFilePosition = dataStart;
        // Backs off 30000 bytes, then bounds the result to dataStart through dataEnd - 1; with
        // bytes 1000 to 101000, 480000 granules, rate 48000 and 5 s, position is 51000 and the
        // seek is 21000.
        long targetPosition = position - 30000L;
        long maxFilePosition = dataEnd - 1L;
        long seekToPosition = MediaUtil.constrain(targetPosition, minFilePosition, maxFilePosition);
        SeekPosition primarySeekPoint = new SeekPosition(timeUs, seekToPosition);
        SeekPosition alternateSeekPoint = primarySeekPoint;
        return new SeekPointPair(primarySeekPoint, alternateSeekPoint);
    }
}

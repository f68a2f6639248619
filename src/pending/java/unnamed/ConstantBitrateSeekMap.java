/*
 * Maps playback time to byte position for a stream whose bytes grow linearly with time from
 * dataStartPosition at a fixed bitrate. The constructor derives data size and duration once.
 * getSeekPoints turns a time into a block-aligned byte offset, then back into the exact time of
 * that offset, and may pair it with the start of the next block.
 */
package unnamed;

public abstract class ConstantBitrateSeekMap implements SeekMap {
    public final int bitrate;
    public final int blockSize;
    public final long dataEndPosition;
    public final long dataStartPosition;
    public final long dataSize;
    public final boolean durationUnknownSeekable;
    public final long durationUs;

    public ConstantBitrateSeekMap(long dataEndPosition, long dataStartPosition, int bitrate, int blockSize, boolean durationUnknownSeekable) {
        this.dataEndPosition = dataEndPosition;
        this.dataStartPosition = dataStartPosition;
        // A block size of -1 becomes 1, so every byte counts as a block in the alignment and
        // division below.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.durationUnknownSeekable = durationUnknownSeekable;
        if (dataEndPosition == -1) {
            this.dataSize = -1L;
            // An unknown end (-1) leaves the size at -1 and the duration at a fixed sentinel
            // instead of a computed value.
            this.durationUs = -9223372036854775807L;
        } else {
            long size = dataEndPosition - dataStartPosition;
            this.dataSize = size;
            // Duration in microseconds is bytes × 8 bits × 10^6 / bitrate; 1,000,000 bytes at
            // 128000 bps gives 62,500,000 µs. A negative size is clamped to 0.
            this.durationUs = (Math.max(0L, size) * 8000000) / bitrate;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long dataSize = this.dataSize;
        long startPosition = this.dataStartPosition;
        // Unknown length that is not marked seekable: only one point, time 0 at the data start, is
        // offered.
        if (dataSize == -1 && !this.durationUnknownSeekable) {
            SeekPoint seekPoint = new SeekPoint(0L, startPosition);
            return new SeekPoints(seekPoint, seekPoint);
        }
        long bitrate = this.bitrate;
        long blockSize = this.blockSize;
        // Round down to a whole block, staying inside the known data range
        long positionOffset = ((timeUs * bitrate) / 8000000) / blockSize * blockSize;
        // The offset is capped at the start of the last whole block: with dataSize 1000 and block
        // 100, an offset of 1200 becomes 900. The following max with 0 keeps it non-negative when
        // dataSize is smaller than one block.
        long clampedOffset = dataSize != -1 ? Math.min(positionOffset, dataSize - blockSize) : positionOffset;
        long seekPosition = Math.max(clampedOffset, 0L) + startPosition;
        // The time is recomputed from the aligned position, so rounding shows up: at 8000 bps with
        // block 100, 2,550,000 µs gives 2550 bytes, aligned to 2500, which maps back to 2,500,000
        // µs.
        long seekTimeUs = (Math.max(0L, seekPosition - startPosition) * 8000000) / bitrate;
        SeekPoint seekPoint2 = new SeekPoint(seekTimeUs, seekPosition);
        // When that time falls short of the request and another block starts before the data end,
        // the next block (2600 bytes, 2,600,000 µs in the example) is returned as the second
        // point. The two points then bracket the requested time.
        if (dataSize != -1 && seekTimeUs < timeUs) {
            long nextPosition = seekPosition + blockSize;
            if (nextPosition < this.dataEndPosition) {
                return new SeekPoints(seekPoint2, new SeekPoint((Math.max(0L, nextPosition - startPosition) * 8000000) / bitrate, nextPosition));
            }
        }
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final boolean isSeekable() {
        if (this.dataSize != -1) {
            return true;
        }
        return this.durationUnknownSeekable;
    }
}

/*
 * Maps between segment numbers and microsecond times, using either an explicit timeline list or a
 * fixed segment duration. Subclasses supply the segment count, with -1 treated as unbounded, and
 * the segment URL. The availability methods combine that count with the buffer depth and the
 * availability offset.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class TimedSegmentIndex extends th9 {
    public final long availabilityOffset;
    public final long duration;
    public final long periodDuration;
    public final List segmentTimeline;
    public final long startNumber;
    public final long timeShiftBufferDepth;

    public TimedSegmentIndex(RangedUri3 initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List segmentTimeline, long availabilityOffset, long timeShiftBufferDepth, long periodDuration) {
        super(initialization, timescale, presentationTimeOffset);
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentTimeline = segmentTimeline;
        this.availabilityOffset = availabilityOffset;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.periodDuration = periodDuration;
    }

    public final long getFirstAvailableSegmentNumber(long periodDurationUs, long indexDurationUs) {
        long startNumber = this.startNumber;
        long bufferDepth = this.timeShiftBufferDepth;
        // Returns startNumber when the buffer depth is the sentinel or the count is known.
        // Otherwise, with start 1, 2 s segments, indexDurationUs 100,000,000, periodDuration 0 and
        // a depth of 30,000,000, it looks up time 70,000,000 and gets 36.
        return (bufferDepth == -9223372036854775807L || getSegmentCount(periodDurationUs) != -1) ? startNumber : Math.max(startNumber, getSegmentIndexForTimeUs((indexDurationUs - this.periodDuration) - bufferDepth, periodDurationUs));
    }

    public final long getLastSegmentNumber(long periodDurationUs, long indexDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        // When the count is known, the count itself is returned. Otherwise the distance from the
        // first available number to the index at the availability edge is returned, narrowed to
        // int.
        return segmentCount != -1 ? segmentCount : (int) (getSegmentIndexForTimeUs((indexDurationUs - this.periodDuration) + this.availabilityOffset, periodDurationUs) - getFirstAvailableSegmentNumber(periodDurationUs, indexDurationUs));
    }

    public abstract long getSegmentCount(long periodDurationUs);

    public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
        long timescale = this.b;
        long startNumber = this.startNumber;
        List list = this.segmentTimeline;
        if (list != null) {
            return (((TimelineSegment) list.get((int) (sequenceNumber - startNumber))).duration * 1000000) / timescale;
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        // Only the final segment of a counted index is cut to end at the period. With a 9,000,000
        // us period, 4 s segments, a count of 3 and start 0, segment 2 starts at 8,000,000 and
        // lasts 1,000,000.
        return (segmentCount == -1 || sequenceNumber != (startNumber + segmentCount) - 1) ? (this.duration * 1000000) / timescale : periodDurationUs - getSegmentTimeUs(sequenceNumber);
    }

    public final long getSegmentIndexForTimeUs(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long startNumber = this.startNumber;
        if (segmentCount == 0) {
            return startNumber;
        }
        List list = this.segmentTimeline;
        if (list != null) {
            // binary search over the explicit segment start times
            long high = (segmentCount + startNumber) - 1;
            long low = startNumber;
            while (low <= high) {
                long mid = ((high - low) / 2) + low;
                long midTimeUs = getSegmentTimeUs(mid);
                if (midTimeUs < timeUs) {
                    low = mid + 1;
                } else {
                    if (midTimeUs <= timeUs) {
                        return mid;
                    }
                    high = mid - 1;
                }
            }
            // After the loop, high is the last segment starting before timeUs. If low never moved,
            // timeUs comes before every segment and startNumber is returned.
            return low != startNumber ? high : low;
        }
        // Segments of 2 s with timeUs 5,000,000 and start 0 give 2. The result is then held at
        // startNumber or above, and at the last segment or below when the count is known.
        long segmentNumber = timeUs / ((this.duration * 1000000) / this.b) + startNumber;
        if (segmentNumber < startNumber) {
            return startNumber;
        }
        return segmentCount == -1 ? segmentNumber : Math.min(segmentNumber, (startNumber + segmentCount) - 1);
    }

    public boolean isExplicit() {
        return this.segmentTimeline != null;
    }

    public final long getSegmentTimeUs(long sequenceNumber) {
        List list = this.segmentTimeline;
        long startNumber = this.startNumber;
        // Explicit times subtract this.c from the entry's start, and implicit times are the
        // segment offset times duration. Both are then scaled by 1,000,000 over this.b, rounding
        // down.
        long time = list != null ? ((TimelineSegment) list.get((int) (sequenceNumber - startNumber))).startTime - this.c : (sequenceNumber - startNumber) * this.duration;
        int sdkLevel = MediaUtil.SDK_LEVEL;
        long timescale = this.b;
        return MediaUtil.scaleLargeValue(time, 1000000L, timescale, RoundingMode.DOWN);
    }

    public abstract RangedUri3 getSegmentUrl(StreamRepresentation representation, long sequenceNumber);
}

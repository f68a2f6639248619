/*
 * Immutable record of a playback span. It holds a start and an end point, each with a period id,
 * window index and media id, plus the start and content positions, duration and buffered position.
 * equals requires the exact same class and compares every field, and hashCode combines the same
 * ten values through Guava's Objects.hashCode, so equal snapshots hash alike.
 */
package unnamed;

import com.google.common.base.Objects;

public final class TimelineSnapshot {
    public final long bufferedPosition;
    public final long contentPosition;
    public final long duration;
    public final MediaIdentifier endMediaId;
    public final MediaItemState endPeriodId;
    public final int endWindowIndex;
    public final MediaIdentifier startMediaId;
    public final MediaItemState startPeriodId;
    public final long startPosition;
    public final int startWindowIndex;

    /**
     * Arguments come in start-then-end order, with contentPosition placed between the start media
     * id and the end period id. The longs share a type, so swapping two of them still compiles but
     * stores the wrong values.
     */
    public TimelineSnapshot(long startPosition, MediaItemState startPeriodId, int startWindowIndex, MediaIdentifier startMediaId, long contentPosition, MediaItemState endPeriodId, int endWindowIndex, MediaIdentifier endMediaId, long duration, long bufferedPosition) {
        this.startPosition = startPosition;
        this.startPeriodId = startPeriodId;
        this.startWindowIndex = startWindowIndex;
        this.startMediaId = startMediaId;
        this.contentPosition = contentPosition;
        this.endPeriodId = endPeriodId;
        this.endWindowIndex = endWindowIndex;
        this.endMediaId = endMediaId;
        this.duration = duration;
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other class gives false.
        if (obj != null && TimelineSnapshot.class == obj.getClass()) {
            TimelineSnapshot timelineSnapshot = (TimelineSnapshot) obj;
            // Primitives are compared first, then the four ids through Objects.equal, which treats
            // two nulls as equal.
            if (this.startPosition == timelineSnapshot.startPosition && this.startWindowIndex == timelineSnapshot.startWindowIndex && this.contentPosition == timelineSnapshot.contentPosition && this.endWindowIndex == timelineSnapshot.endWindowIndex && this.duration == timelineSnapshot.duration && this.bufferedPosition == timelineSnapshot.bufferedPosition && Objects.equal(this.startPeriodId, timelineSnapshot.startPeriodId) && Objects.equal(this.startMediaId, timelineSnapshot.startMediaId) && Objects.equal(this.endPeriodId, timelineSnapshot.endPeriodId) && Objects.equal(this.endMediaId, timelineSnapshot.endMediaId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Long.valueOf(this.startPosition), this.startPeriodId, Integer.valueOf(this.startWindowIndex), this.startMediaId, Long.valueOf(this.contentPosition), this.endPeriodId, Integer.valueOf(this.endWindowIndex), this.endMediaId, Long.valueOf(this.duration), Long.valueOf(this.bufferedPosition));
    }
}

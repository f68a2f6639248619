/*
 * Declares timing and seek queries over long time values. Only signatures appear here, so every
 * behavior, range and unit rule belongs to the implementations.
 */
package unnamed;

public interface SeekTimeline {
   long adjustSeekOffset(long first, long second);

   long seekToTimeUs(long first, long second);

   long clampTimeUs(long first, long second);

   RangedUri getSeekPoints(long value);

   long getTimeUs(long value);

   long getDurationUs(long first, long second);

   long getStartTimeUs(long value);

   boolean isSeekable();

   long getLastSampleTimeUs();

   long getOffsetUs(long first, long second);
}

/*
 * Immutable offset, time and consumed flag that can be combined pairwise.
 */
package unnamed;

public final class TimeRange2 {
   public final long offset;
   public final long time;
   public final boolean consumed;

   public TimeRange2(long offset, long time, boolean consumed) {
      this.offset = offset;
      this.time = time;
      this.consumed = consumed;
   }

   public final TimeRange2 merge(TimeRange2 other) {
      // Adds offsets through OffsetCompanion.plus, keeps the larger time (5 and 9 give 9), and is
      // consumed if either side is.
      return new TimeRange2(OffsetCompanion.plus(this.offset, other.offset), Math.max(this.time, other.time), this.consumed || other.consumed);
   }
}

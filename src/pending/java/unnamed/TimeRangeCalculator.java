/*
 * Turns a start and end time of day into concrete dates on a day offset from a base date. The
 * start falls on the anchor day and the end falls on that day or the next.
 */
package unnamed;

import java.util.Date;

public final class TimeRangeCalculator {
   private TimeRangeCalculator() {
   }

   public TimeRangeCalculator(int marker) {
      this();
   }

   public static DateRange computeRange(TypedWrapper builder, Date baseDay, TimeRange3 range, int anchorOffset) {
      // Seconds since midnight, used only to compare the two ends. 22:00 gives 79200 and 06:00
      // gives 21600, so a 22:00–06:00 range crosses midnight.
      int startSecondsOfDay = range.startHour * 3600 + range.startMinute * 60;
      int endSecondsOfDay = range.endHour * 3600 + range.endMinute * 60;
      int effectiveEndOffset = anchorOffset;
      // A range ending before it starts finishes on the following day.
      if (startSecondsOfDay > endSecondsOfDay) {
         // Equal start and end times stay on the same day and give an empty range.
         effectiveEndOffset = anchorOffset + 1;
      }

      Date startDay = builder.addDays(anchorOffset, baseDay).getTime();
      Date start = builder.atTimeOfDay(startDay, range.startHour, range.startMinute).getTime();
      Date endDay = builder.addDays(effectiveEndOffset, baseDay).getTime();
      Date end = builder.atTimeOfDay(endDay, range.endHour, range.endMinute).getTime();
      return new DateRange(start, end);
   }
}

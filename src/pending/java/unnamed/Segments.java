/*
 * Immutable segment list with a duration, plus a shared empty instance whose duration is 0.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Segments {
   public static final Segments EMPTY = new Segments(ImmutableList.of(), 0L);
   public static final String FIELD_KEY_0;
   public static final String FIELD_KEY_1;
   public final ImmutableList segments;
   public final long duration;

   static {
      int sdkInt = MediaUtil.sdkInt;
      // Base-36 strings of 0 and 1, which are "0" and "1".
      FIELD_KEY_0 = Integer.toString(0, 36);
      FIELD_KEY_1 = Integer.toString(1, 36);
   }

   public Segments(List segments, long duration) {
      // Copied, so later changes to the caller's list do not show here.
      this.segments = ImmutableList.copyOf(segments);
      this.duration = duration;
   }
}

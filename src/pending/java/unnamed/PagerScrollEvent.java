/*
 * Immutable pair of a pager position and an internal-scroll flag, with value-based equals,
 * hashCode and toString over both fields.
 */
package unnamed;

public final class PagerScrollEvent {
   public final int position;
   public final boolean isInternalScroll;

   public PagerScrollEvent(int position, boolean isInternalScroll) {
      this.position = position;
      this.isInternalScroll = isInternalScroll;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PagerScrollEvent(position=");
      builder.append(this.position);
      builder.append(", isInternalScroll=");
      return ArgsStringHelper.closeWithBoolean(builder, this.isInternalScroll, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PagerScrollEvent)) {
         return false;
      } else if (this.position != ((PagerScrollEvent) other).position) {
         return false;
      } else {
         return this.isInternalScroll == ((PagerScrollEvent) other).isInternalScroll;
      }
   }

   @Override
   public final int hashCode() {
      // Example: position 3 with isInternalScroll true gives 3*31 + Boolean.hashCode(true) = 93 +
      // 1231 = 1324.
      return Integer.hashCode(this.position) * 31 + Boolean.hashCode(this.isInternalScroll);
   }
}

/*
 * Field format for a year-month component whose superclass settings come from a padding choice.
 * Two instances are equal exactly when their padding matches.
 */
package unnamed;

import kotlinx.datetime.format.Padding;
import kotlinx.datetime.format.YearMonthFields;

public final class PaddedYearMonthFormat extends kotlinx.datetime.internal.format.f {
   public final Padding padding;

   public PaddedYearMonthFormat(Padding padding) {
      // ZERO passes 2 and null, SPACE passes 1 and 2, and any other padding passes 1 and null.
      super(
         YearMonthFields.c,
         padding == Padding.ZERO ? 2 : 1,
         padding == Padding.SPACE ? Integer.valueOf(2) : null
      );
      this.padding = padding;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof PaddedYearMonthFormat && ((PaddedYearMonthFormat)other).padding == this.padding;
   }

   @Override
   public final int hashCode() {
      return this.padding.hashCode();
   }
}

/*
 * Converts font sizes by a fixed linear factor. Scaling multiplies and unscaling divides, so each
 * undoes the other up to float rounding. Equality and hashing depend only on that factor.
 */
package unnamed;

public final class LinearFontScaleConverter implements jy3 {
   public final float fontScale;

   public LinearFontScaleConverter(float fontScale) {
      this.fontScale = fontScale;
   }

   @Override
   public final float unscale(float fontSize) {
      // With fontScale 1.5, 24 becomes 16. A zero factor gives infinity, or NaN when the size is
      // also zero.
      return fontSize / this.fontScale;
   }

   @Override
   public final float scale(float fontSize) {
      return fontSize * this.fontScale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinearFontScaleConverter)) {
         return false;
      } else {
         LinearFontScaleConverter that = (LinearFontScaleConverter)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
         // matches Float.hashCode.
         return Float.compare(this.fontScale, that.fontScale) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.fontScale);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendWithSuffix(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
   }
}

/*
 * Applies a fixed letter spacing to styled text by converting an absolute spacing into the
 * em-relative value that TextPaint.setLetterSpacing takes, the same way for drawing and for
 * measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
   public final float letterSpacing;

   public LetterSpacingSpan(final float letterSpacing) {
      this.letterSpacing = letterSpacing;
   }

   @Override
   public final void updateDrawState(final TextPaint paint) {
      // Divides by the effective size, text size times horizontal scale. For example, spacing 4 at
      // size 16 and scale 1 gives 0.25 em; a zero size returns early so nothing is divided by
      // zero.
      float size = paint.getTextSize();
      size *= paint.getTextScaleX();
      if (size == 0.0F) {
         return;
      }

      paint.setLetterSpacing(this.letterSpacing / size);
   }

   @Override
   public final void updateMeasureState(final TextPaint paint) {
      float size = paint.getTextSize();
      size *= paint.getTextScaleX();
      if (size == 0.0F) {
         return;
      }

      paint.setLetterSpacing(this.letterSpacing / size);
   }
}

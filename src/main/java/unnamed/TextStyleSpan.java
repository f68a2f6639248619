/*
 * Span that, depending on kind, either shifts the text baseline by a fraction of the font ascent
 * or adds skew. It applies the same change when drawing and when measuring, so layout and
 * rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {

   public final int kind;
   public final float scale;


   public TextStyleSpan(float scale, int kind) {
      super();
      this.kind = kind;
      this.scale = scale;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      switch(this.kind) {
      case 0:
         // This is the ceiling of ascent times scale: an ascent of -20 and a scale of 0.5 give
         // -10. The shift is added, so nested spans stack.
         paint.baselineShift += (int)(float)Math.ceil(paint.ascent() * this.scale);
         return;
      default:
         paint.setTextSkewX(paint.getTextSkewX() + this.scale);
         return;
      }
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      switch(this.kind) {
      case 0:
         paint.baselineShift += (int)(float)Math.ceil(paint.ascent() * this.scale);
         return;
      default:
         paint.setTextSkewX(paint.getTextSkewX() + this.scale);
      }
   }
}

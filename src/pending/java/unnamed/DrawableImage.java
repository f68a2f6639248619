/*
 * Adapts an Android Drawable to Image2. Drawing goes straight to the drawable, width and height
 * come from DrawableSizes, and the image always reports itself as not shareable. equals and
 * hashCode depend only on the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements Image2 {
   public final Drawable drawable;

   public DrawableImage(Drawable drawable) {
      this.drawable = drawable;
   }

   @Override
   public final long getSize() {
      Drawable drawable = this.drawable;
      // Estimates 4 bytes per pixel, and the multiplication is done in long, so large sizes do not
      // overflow int. For example, 10 by 20 gives 800. A negative dimension makes the product
      // negative, as with width -1 and height 5 giving -20, and that is clamped to 0.
      long size = DrawableSizes.width(drawable) * 4L * DrawableSizes.height(drawable);
      if (size < 0L) {
         return 0L;
      }

      return size;
   }

   @Override
   public final boolean isShareable() {
      return false;
   }

   @Override
   public final void draw(Canvas canvas) {
      this.drawable.draw(canvas);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof DrawableImage) {
            DrawableImage image = (DrawableImage)other;
            // Drawables are compared with EqualityChecks.areEqual, not by reference.
            if (EqualityChecks.areEqual(this.drawable, image.drawable)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int getHeight() {
      return DrawableSizes.height(this.drawable);
   }

   @Override
   public final int getWidth() {
      return DrawableSizes.width(this.drawable);
   }

   @Override
   public final int hashCode() {
      // The shareable part is the constant Boolean.hashCode(false), which is 1237. For example, a
      // drawable hash of 2 gives 62 + 1237 = 1299.
      int result = this.drawable.hashCode() * 31;
      return Boolean.hashCode(false) + result;
   }

   @Override
   public final String toString() {
      return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
   }
}

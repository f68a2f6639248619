/*
 * Wraps an Android bitmap as an Image2 that reports the bitmap's byte size, width and height, and
 * draws it unscaled at the canvas origin. It always reports itself shareable, and two instances
 * are equal exactly when their bitmaps are equal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapPainter implements Image2 {
    public final Bitmap bitmap;

    public BitmapPainter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public long getSize() {
        return BitmapUtils.sizeOf(bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        // A null paint draws the bitmap with default settings.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public int hashCode() {
        int iHashCode = this.bitmap.hashCode();
        // Example: a bitmap hash of 2 gives 2 × 31 + 1231 = 1293, where 1231 is
        // Boolean.hashCode(true).
        return Boolean.hashCode(true) + (iHashCode * 31);
    }

    @Override
    public String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapPainter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitmap, ((BitmapPainter) other).bitmap)) {
            return false;
        }
        return true;
    }
}

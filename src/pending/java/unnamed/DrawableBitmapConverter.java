/*
 * Converts a Drawable into a Bitmap of the requested config, size and scale. A BitmapDrawable
 * whose bitmap already matches is returned directly. Otherwise the drawable is drawn, scaled to
 * fill the bitmap, into a pooled bitmap whose size comes from resolving the drawable's dimensions
 * against the target. Hardware configs are treated as ARGB_8888, both in the match check and for
 * the pooled bitmap, because the result is drawn with a Canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import okhttp3.Headers;

import tv.melsadex.coil.size.OriginalSize;
import tv.melsadex.coil.size.PixelSize;
import tv.melsadex.coil.size.Scale;
import tv.melsadex.coil.size.Size;

public final class DrawableBitmapConverter {
    public final PooledBitmaps bitmapPool;

    static {
        new DrawableBitmapConverterCompanion(0);
    }

    public DrawableBitmapConverter(PooledBitmaps bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public final Bitmap transform(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean z) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap.Config config2 = BitmapConfigs.isHardware(config)
                    ? Bitmap.Config.ARGB_8888
                    : config;
            // Reuse needs matching configs and either z being set, an OriginalSize target, or the
            // bitmap's own dimensions resolving to exactly the requested size.
            if (bitmap.getConfig() == config2 && (z || (size instanceof OriginalSize) || size.equals(PixelSizes.resolveSize(bitmap.getWidth(), bitmap.getHeight(), size, scale)))) {
                return bitmap;
            }
        }
        Drawable mutate = drawable.mutate();
        Headers headers = DrawableUtils.HEADERS;

        // Prefer the wrapped bitmap's dimensions, then the intrinsic ones, falling back to 512.
        boolean isBitmapDrawable = mutate instanceof BitmapDrawable;
        Bitmap widthSource = isBitmapDrawable ? ((BitmapDrawable) mutate).getBitmap() : null;
        int width = widthSource != null ? widthSource.getWidth() : mutate.getIntrinsicWidth();
        // A drawable without an intrinsic size, such as a ColorDrawable reporting -1, ends up 512
        // × 512 before resolution.
        if (width <= 0) {
            width = 512;
        }
        Bitmap heightSource = isBitmapDrawable ? ((BitmapDrawable) mutate).getBitmap() : null;
        int height = heightSource != null ? heightSource.getHeight() : mutate.getIntrinsicHeight();
        if (height <= 0) {
            height = 512;
        }

        PixelSize pixelSize = PixelSizes.resolveSize(
                width,
                height,
                size,
                scale);
        int i2 = pixelSize.a;
        int i3 = pixelSize.b;

        Bitmap.Config config3 = BitmapConfigs.isHardware(config)
                ? Bitmap.Config.ARGB_8888
                : config;
        // The pool is asked for the resolved dimensions, not the drawable's own.
        Bitmap resultBitmap = bitmapPool.get(i2, i3, config3);

        // The current bounds are saved because setBounds below changes them for drawing. They are
        // restored afterwards, so the caller's drawable keeps its layout.
        Rect bounds = mutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        // Bounds covering the whole bitmap make the drawable stretch to fill it.
        mutate.setBounds(0, 0, i2, i3);
        Canvas canvas = new Canvas(resultBitmap);
        mutate.draw(canvas);

        mutate.setBounds(left, top, right, bottom);
        return resultBitmap;
    }
}

/*
 * Implements the CanvasHolder drawing calls on an android.graphics.Canvas held in a public mutable
 * field, converting each paint and image handle to its native form on every call. Points and sizes
 * arrive packed into longs, with x or width in the high 32 bits and y or height in the low 32
 * bits. drawLine and drawCircle read those halves as float bits, while drawImageRect reads them as
 * ints. Both clip calls map clipOp 0 to Region.Op.DIFFERENCE and every other value to INTERSECT.
 * Each save or saveLayer should be matched by one restore on the same canvas, since Canvas throws
 * when restore outnumbers save.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvasAdapter implements CanvasHolder {
    /**
     * Both rects are null until the first drawImageRect call, and are then reused by each later
     * call instead of being allocated per draw.
     */
    public Rect clipBounds;
    public Rect destBounds;
    /**
     * Starts as the shared CanvasConverter.defaultCanvas, and because the field is public and
     * mutable the target canvas can be swapped between draws.
     */
    public Canvas canvas = CanvasConverter.defaultCanvas;

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHandle paint) {
        // Passing useCenter as false draws an open arc whose ends are not joined to the oval's
        // center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void drawImageRect(ImageHandle image, long srcOffset, long srcSize, long dstSize, PaintHandle paint) {
        // The two rects are always created together, so checking one of them is enough.
        if (this.clipBounds == null) {
            this.clipBounds = new Rect();
            this.destBounds = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = BitmapConverter.toBitmap(image);
        Rect rect = this.clipBounds;
        rect.getClass();
        OffsetValue offsetValue = OffsetValues.DEFAULT;
        // The source rect comes from the high and low int halves of srcOffset and srcSize. For
        // example, srcOffset (10 << 32) | 20 with srcSize (100 << 32) | 50 gives left 10, top 20,
        // right 110, bottom 70.
        rect.left = (int) (srcOffset >> 32);
        rect.top = (int) (srcOffset & 4294967295L);
        rect.right = ((int) (srcSize >> 32)) + rect.left;
        rect.bottom = ((int) (srcSize & 4294967295L)) + rect.top;
        NoResult unit = NoResult.INSTANCE;
        Rect rect2 = this.destBounds;
        rect2.getClass();
        // The destination always starts at the origin and takes its width and height from dstSize,
        // so any placement has to come from the canvas transform.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (dstSize >> 32);
        rect2.bottom = (int) (dstSize & 4294967295L);
        canvas.drawBitmap(bitmap, rect, rect2, ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        Canvas canvas = this.canvas;
        ClipOps.INSTANCE.getClass();
        // clipOp 0 removes the rectangle from the current clip, and any other value intersects
        // with it.
        canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void drawImage(ImageHandle image, PaintHandle paint) {
        // The bitmap is drawn unscaled, with its top-left corner at the canvas origin.
        this.canvas.drawBitmap(BitmapConverter.toBitmap(image), 0.0f, 0.0f, ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void enableBarrier() {
        CanvasBarrierHelper.INSTANCE.getClass();
        CanvasBarrierHelper.setBarrierEnabled(this.canvas, true);
    }

    @Override
    public final void drawLine(long start, long end, PaintHandle paint) {
        // Each long holds two float bit patterns, x in the high half and y in the low half. For
        // example, 1.0f for both halves packs as 0x3F8000003F800000.
        this.canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHandle paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void drawPath(PathShape path, PaintHandle paint) {
        Canvas canvas = this.canvas;
        // Only a NativePath carries an android Path, and any other shape is reported through
        // ModeDispatcher2.fail instead of being drawn.
        if (path instanceof NativePath) {
            canvas.drawPath(((NativePath) path).path, ReasonFormatter.toNativePaint(paint));
        } else {
            ModeDispatcher2.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    @Override
    public final void clipPath(PathShape path, int clipOp) {
        Canvas canvas = this.canvas;
        if (path instanceof NativePath) {
            Path androidPath = ((NativePath) path).path;
            ClipOps.INSTANCE.getClass();
            canvas.clipPath(androidPath, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
        } else {
            ModeDispatcher2.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void disableBarrier() {
        CanvasBarrierHelper.INSTANCE.getClass();
        CanvasBarrierHelper.setBarrierEnabled(this.canvas, false);
    }

    @Override
    public final void concat(float[] values) {
        // An identity transform is skipped, so no Matrix is allocated and the canvas is left
        // unchanged.
        if (CoroutinesRoomHelper.isIdentity(values)) {
            return;
        }
        Matrix matrix = new Matrix();
        // SharedUtils.transpose3x3 converts the values array into the android Matrix before it is
        // concatenated onto the canvas transform.
        SharedUtils.transpose3x3(matrix, values);
        this.canvas.concat(matrix);
    }

    @Override
    public final void saveLayer(FloatRect bounds, PaintHandle paint) {
        // The value 31 equals Canvas.ALL_SAVE_FLAG (0x1F), the combined legacy save flags.
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, ReasonFormatter.toNativePaint(paint), 31);
    }

    @Override
    public final void drawCircle(float radius, long center, PaintHandle paint) {
        // The center is packed like the points in drawLine, with x as float bits in the high half
        // and y in the low half.
        this.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, ReasonFormatter.toNativePaint(paint));
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PaintHandle paint) {
        this.canvas.drawRect(left, top, right, bottom, ReasonFormatter.toNativePaint(paint));
    }
}

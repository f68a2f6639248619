/*
 * Positions a drawable inside an ImageView by building an image matrix that scales the image to
 * cover the padded view area and shifts it by a focus point. setPosition turns horizontal and
 * vertical positions into focus fractions, then calls updateMatrix. updateMatrix can be called
 * again on its own after a layout or drawable change.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.urbanairship.android.layout.property.HorizontalPosition;
import com.urbanairship.android.layout.property.VerticalPosition;

import java.lang.ref.WeakReference;

public final class MatrixImageScaler {
    /**
     * The weak reference lets the view be collected; every method returns early once it is gone.
     */
    public final WeakReference viewRef;
    /**
     * Fractions from 0 to 1 that choose which part of any overflow stays visible: 0 keeps the left
     * or top edge, 1 keeps the right or bottom edge, and 0.5 centres the image.
     */
    public float focusX;
    public float focusY;
    /**
     * Values compared against -1 and -2 in updateMatrix to force the width-based or height-based
     * scale.
     */
    public int heightParam;
    public int widthParam;

    static {
        // Builds one MatrixImageScalerMarker at class load and keeps no reference to it.
        new MatrixImageScalerMarker(0);
    }

    public MatrixImageScaler(ImageView view) {
        this.viewRef = new WeakReference(view);
        this.focusX = 0.5f;
        this.focusY = 0.5f;
        // The matrix scale type is required, because updateMatrix does nothing under any other
        // scale type.
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public final void updateMatrix() {
        final ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable != null && imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            final int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            final int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            final float widthScale = availableWidth / (float) intrinsicWidth;
            final float heightScale = availableHeight / (float) intrinsicHeight;
            final int width = this.widthParam;
            float scale;
            // Forced choices: widthParam -1 with heightParam -2 uses the width scale, and
            // heightParam -1 with widthParam -2 uses the height scale. Otherwise the test iw*ah <=
            // ih*aw picks the larger of the two scales, so the image covers the area and is
            // cropped. Example: a 100x200 image in a 300x300 area gives scales 3 and 1.5, so 3 is
            // used.
            if ((width == -1 && this.heightParam == -2) || ((this.heightParam != -1 || width != -2) && intrinsicWidth * availableHeight <= intrinsicHeight * availableWidth)) {
                scale = widthScale;
            } else {
                scale = heightScale;
            }

            final float visibleWidth = availableWidth / scale;
            final float visibleHeight = availableHeight / scale;
            // In the example above the visible source is 100x100. top is (200 - 100) * 0.5 = 50,
            // so the middle of the image is shown.
            final float left = (intrinsicWidth - visibleWidth) * this.focusX;
            final float top = (intrinsicHeight - visibleHeight) * this.focusY;
            final RectF rectF = new RectF(left, top, left + visibleWidth, top + visibleHeight);
            final RectF rectF2 = new RectF(0.0f, 0.0f, (float) availableWidth, (float) availableHeight);
            final Matrix imageMatrix = imageView.getImageMatrix();
            // FILL maps the visible source rectangle exactly onto the padded view rectangle.
            imageMatrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.FILL);
            imageView.setImageMatrix(imageMatrix);
        }
    }

    public final void setPosition(final PositionSpec spec) {
        final ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView == null) {
            return;
        }

        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // A null spec, or a null position, maps to -1, which centres that axis.
        final HorizontalPosition horizontal = spec != null ? spec.horizontal : null;
        int ordinal;
        if (horizontal == null) {
            ordinal = -1;
        } else {
            ordinal = PositionSwitchMaps.$SwitchMap$com$urbanairship$android$layout$property$HorizontalPosition[horizontal.ordinal()];
        }

        float focusX = 0.5f;
        switch (ordinal) {
            case -1:
                focusX = 0.5f;
                break;
            case 1:
                focusX = 0.0f;
                break;
            case 2:
                focusX = 0.5f;
                break;
            case 3:
                focusX = 1.0f;
                break;
            default:
                // An ordinal missing from the switch map is handed to throwNoWhenBranch, and the
                // method returns without changing the focus.
                ModeDispatcher2.throwNoWhenBranch();
                return;
        }

        // focusX is stored before the vertical value is resolved, so an unmatched vertical value
        // keeps the new focusX but does not redraw.
        this.focusX = focusX;
        final VerticalPosition vertical = (spec != null) ? spec.vertical : null;
        if (vertical == null) {
            ordinal = -1;
        } else {
            ordinal = PositionSwitchMaps.$SwitchMap$com$urbanairship$android$layout$property$VerticalPosition[vertical.ordinal()];
        }
        float focusY;
        switch (ordinal) {
            case 1:
                focusY = 0.0f;
                break;
            case 2:
                focusY = 0.5f;
                break;
            case 3:
                focusY = 1.0f;
                break;
            case -1:
                focusY = 0.5f;
                break;
            default:
                ModeDispatcher2.throwNoWhenBranch();
                return;
        }
        this.focusY = focusY;
        this.updateMatrix();
    }
}

/*
 * Adds padding to a view so its content stays inside rounded corners. For each selected corner it
 * computes how far the 45-degree point of the corner arc lies from the view's edges, then adds
 * that distance to the existing padding. When the view has no width yet, it also registers a
 * PaddingUpdater pre-draw listener with the same arguments.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewCornerPadder {
    /**
     * A single shared instance with a private constructor, although the method itself is static.
     */
    public static final ViewCornerPadder instance = new ViewCornerPadder();

    private ViewCornerPadder() {
    }

    public static void applyCornerPadding(int paddingCorners, float cornerSizeDp, View view) {
        int leftPadding = 0;
        int topPadding = 0;
        int rightPadding = 0;
        int bottomPadding = 0;

        if (view.getWidth() == 0) {
            // The listener holds the view only weakly, so it does not keep the view alive.
            WeakReference weakView = new WeakReference(view);
            view.getViewTreeObserver().addOnPreDrawListener(
                    new PaddingUpdater(weakView, cornerSizeDp, paddingCorners)
            );
        }

        // Unit 1 is dp, so the corner size is converted to pixels using display density.
        float cornerSizePx = TypedValue.applyDimension(
                1, cornerSizeDp, view.getResources().getDisplayMetrics());
        // sin(45°) is about 0.7071, the fraction of the radius at which the arc's 45-degree point
        // sits.
        double avHeightPerUnitCircle = Math.sin(Math.toRadians(Integer.valueOf(45).intValue()));
        double avWidthPerUnitCircle = Math.sin(Math.toRadians(Integer.valueOf(45).intValue()));
        // The radius is capped at half the smaller dimension using integer division, for example
        // 30 for a 100x60 view. A zero-width view gives radius 0, so no padding is added.
        float desiredRadius = Math.min(cornerSizePx, view.getHeight() / 2 > view.getWidth() / 2 ? view.getWidth() / 2 : view.getHeight() / 2);
        float inScribedWidth = (float) avHeightPerUnitCircle * desiredRadius;
        float inScribedHeight = (float) avWidthPerUnitCircle * desiredRadius;
        // Example: 16 dp at density 2 is 32 px; a 200x100 view gives radius min(32, 50) = 32, so
        // 32 - 22.63 rounds to 9.
        int padLeft = Math.round(desiredRadius - inScribedWidth);
        int padBottom = Math.round(desiredRadius - inScribedHeight);

        // Bits 1, 2, 4 and 8 select the top-left, top-right, bottom-right and bottom-left corners.
        if ((paddingCorners & 1) == 1) {
            // Corners that share an edge write the same value rather than summing, so bits 1 and 2
            // together give left, right and top padding of 9 each.
            leftPadding = padLeft;
            topPadding = padBottom;
        }
        if ((paddingCorners & 2) == 2) {
            rightPadding = padLeft;
            topPadding = padBottom;
        }
        if ((paddingCorners & 4) == 4) {
            rightPadding = padLeft;
            bottomPadding = padBottom;
        }
        if ((paddingCorners & 8) == 8) {
            leftPadding = padLeft;
            bottomPadding = padBottom;
        }

        // The padding is added to the current padding, so each call accumulates on top of earlier
        // ones.
        view.setPadding(
                view.getPaddingLeft() + leftPadding,
                view.getPaddingTop() + topPadding,
                view.getPaddingRight() + rightPadding,
                view.getPaddingBottom() + bottomPadding
        );

    }
}

/*
 * Pre-draw listener that sets a stored fraction on a BannerDismissLayout along one axis just
 * before the next draw, then unregisters itself. The axis, layout and fraction are fixed when the
 * listener is built.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.urbanairship.iam.view.BannerDismissLayout;

public final class BannerFractionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int axis;
    public final BannerDismissLayout layout;
    public final float fraction;

    public BannerFractionPreDrawListener(BannerDismissLayout view, float fraction, int i) {
        this.axis = i;
        this.layout = view;
        this.fraction = fraction;
    }

    @Override
    public final boolean onPreDraw() {
        int axis = this.axis;
        float fraction = this.fraction;
        BannerDismissLayout layout = this.layout;
        // Axis 0 sets the X fraction and every other value sets Y. The listener removes itself
        // inside the callback, so the fraction is applied only on the first pre-draw after
        // registration. Returning true lets that draw go ahead.
        switch (axis) {
            case 0:
                layout.setXFraction(fraction);
                layout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                layout.setYFraction(fraction);
                layout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}

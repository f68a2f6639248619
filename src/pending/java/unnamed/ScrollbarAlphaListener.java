/*
 * Animator listener that converts each animated fraction into an alpha, applies it to two members
 * of the scroller, and invalidates a third.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScrollbarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.recyclerview.widget.x scroller;

    public ScrollbarAlphaListener(androidx.recyclerview.widget.x scroller) {
        this.scroller = scroller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Expects a Float between 0 and 1, which is scaled to 0..255 and truncated. For example,
        // 0.5 gives 127.
        int alpha = (int) ((Float) valueAnimator.getAnimatedValue() * 255.0F);
        androidx.recyclerview.widget.x scroller = this.scroller;
        scroller.c.setAlpha(alpha);
        scroller.d.setAlpha(alpha);
        scroller.s.invalidate();
    }
}

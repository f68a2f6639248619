/*
 * Single ValueAnimator update listener that routes each animation frame to one of five targets,
 * chosen by the kind fixed at construction. The target is stored as Object and cast on every
 * update to the type that kind expects. A mismatched target and kind therefore fails with
 * ClassCastException at the first frame, not at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightView;

public final class AnimatorUpdateDispatcher
        implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) target, animation);
                return;
            // The animated value must be a Float; it is stored in the media3 time bar's field F,
            // and the bar is then invalidated using its field a.
            case 1: {
                androidx.media3.ui.DefaultTimeBar bar = (androidx.media3.ui.DefaultTimeBar) target;
                int barConstant = androidx.media3.ui.DefaultTimeBar.P;
                bar.F = (Float) animation.getAnimatedValue();
                bar.invalidate(bar.a);
                return;
            }
            case 2:
                DeterminateDrawable.b((DeterminateDrawable) target, animation);
                return;
            case 3:
                MaterialMainContainerBackHelper.b((ClippableRoundedCornerLayout) target, animation);
                return;
            // Every kind other than 0 to 3 goes to SpotlightView.
            default:
                SpotlightView.applyAnimationUpdate((SpotlightView) target, animation);
        }
    }
}

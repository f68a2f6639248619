/*
 * Animation whose mode, fixed at construction, picks what each frame does to a swipe-refresh
 * layout. Mode 0 drives animation progress from 0 to 1 and mode 1 drives it from 1 back to 0. Mode
 * 2 moves the target offset and shrinks the spinner arrow, and any other mode forwards the
 * interpolated time to the layout.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        this.mode = mode;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        SwipeRefreshLayout layout = refreshLayout;
        switch (mode) {
            case 0:
                layout.setAnimationProgress(interpolatedTime);
                return;
            case 1:
                layout.setAnimationProgress(1.0f - interpolatedTime);
                return;
            case 2:
                // Linear interpolation from v toward x minus |w|. For example, with v = 0, end 100
                // and time 0.25 the goal is 25, and the current top of t is subtracted so the call
                // moves by the difference.
                int abs = layout.x - Math.abs(layout.w);
                int i = layout.v;
                layout.setTargetOffsetTopAndBottom((i + ((int) ((abs - i) * interpolatedTime))) - layout.t.getTop());
                SpinnerDrawable spinnerDrawable = layout.z;
                // The arrow scale falls from 1 to 0 as the animation runs.
                float scale = 1.0f - interpolatedTime;
                RingState ring = spinnerDrawable.state;
                if (scale != ring.arrowScale) {
                    ring.arrowScale = scale;
                }
                // Runs on every frame, even when the arrow scale is unchanged.
                spinnerDrawable.invalidateSelf();
                return;
            default:
                layout.e(interpolatedTime);
                return;
        }
    }
}

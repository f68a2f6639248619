/*
 * Listens to a SwipeRefreshLayout animation and acts only when it ends: kind 0 runs finishScaleUp
 * and any other kind runs startScaleDown. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
  public final int kind;
  public final SwipeRefreshLayout layout;

  public SwipeRefreshAnimationListener(
          final SwipeRefreshLayout layout,
          final int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  private void ignoreAnimation(final Animation animation) {}

  private void ignoreAnimationStart(final Animation animation) {}

  private void ignoreAnimationRepeat(final Animation animation) {}

  private void ignoreAnimationEnd(final Animation animation) {}

  private void finishScaleUp() {
    // When c is true, z gets alpha 255 and starts, b.onRefresh() runs only if E is set and b is
    // non-null, and n takes t's current top; when c is false, only f() runs.
    if (this.layout.c) {
      this.layout.z.setAlpha(255);
      this.layout.z.start();
      if (this.layout.E && this.layout.b != null) {
        this.layout.b.onRefresh();
      }
      this.layout.n = this.layout.t.getTop();
    } else {
      this.layout.f();
    }
  }

  private void startScaleDown() {
    // Builds a RefreshAnimation of kind 1 lasting 150 ms. t's listener is nulled and its current
    // animation cleared before B starts.
    this.layout.B = new RefreshAnimation(this.layout, 1);
    this.layout.B.setDuration(150L);
    this.layout.t.listener = null;
    this.layout.t.clearAnimation();
    this.layout.t.startAnimation(this.layout.B);
  }

  @Override
  public final void onAnimationEnd(final Animation animation) {
    switch (this.kind) {
      case 0:
        this.finishScaleUp();
        return;
      // Covers every kind except 0.
      default:
        this.startScaleDown();
    }
  }

  @Override
  public final void onAnimationRepeat(final Animation animation) {}

  @Override
  public final void onAnimationStart(final Animation animation) {}

}

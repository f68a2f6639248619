/*
 * One Runnable class carries several player-controls tasks, chosen by the mode given at
 * construction and run against the manager's views. Modes 3, 4 and 5 start hide animators, with 5
 * also scheduling hideMainRunnable two seconds later; 0 refreshes; 1 applies minimal mode to the
 * controls and time bar; 2 lays out the basic and extra control bars to fit the root width; any
 * other mode sets the UX state to 2.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.valnedor.sg.channel8news.R;

import java.util.ArrayList;

public final class TimeBarUpdater implements Runnable {
    public final int mode;
    public final ControlsLayoutManager owner;

    public TimeBarUpdater(ControlsLayoutManager manager, int i) {
        this.mode = i;
        this.owner = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = mode;
        // index is used only by the loop that moves views in mode 2.
        int index = 0;
        ControlsLayoutManager manager = this.owner;
        switch (action) {
            case 4:
                manager.hideMainAnimator.start();
                return;
            case 5:
                manager.hideProgressAnimator.start();
                // postDelayed takes milliseconds, so this is a two-second delay.
                manager.postDelayed(manager.hideMainRunnable, 2000L);
                return;
            default:
                // Any mode not matched by a case, including values outside 0 to 5, lands here.
                manager.setUxState(2);
                return;
            case 3:
                manager.hideAllAnimator.start();
                return;
            case 2:
                ValueAnimator hideExtraAnimator = manager.hideExtraAnimator;
                View overflowButton = manager.overflowButton;
                View rootView = manager.rootView;
                ViewGroup extraControls = manager.extraControls;
                ViewGroup basicControls = manager.basicControls;
                // Without both bars there is nothing to rearrange, so the task does nothing.
                if (basicControls != null && extraControls != null) {
                    // Available width is the root width minus left and right padding; a root 1080
                    // wide with 24 padding on each side gives 1032.
                    int width = rootView.getWidth() - rootView.getPaddingLeft();
                    int availableWidth = width - rootView.getPaddingRight();
                    // Move every extra control back into the basic bar before measuring
                    while (extraControls.getChildCount() > 1) {
                        // The last child of extraControls stays in place, so children are taken
                        // from second-to-last each time and inserted at the front of
                        // basicControls, which keeps their original order.
                        int childIndex = extraControls.getChildCount() - 2;
                        View childAt = extraControls.getChildAt(childIndex);
                        extraControls.removeViewAt(childIndex);
                        basicControls.addView(childAt, 0);
                    }
                    if (overflowButton != null) {
                        // 8 is View.GONE; the overflow button stays hidden unless measuring shows
                        // it is needed.
                        overflowButton.setVisibility(8);
                    }
                    // leadingView counts toward used width; the last basic child is left out of
                    // the sum, as is the hidden overflow button.
                    int usedWidth = ControlsLayoutManager.getWidthWithMargins(manager.leadingView) + 0;
                    int lastIndex = basicControls.getChildCount() - 1;
                    for (int i = 0; i < lastIndex; i++) {
                        usedWidth += ControlsLayoutManager.getWidthWithMargins(basicControls.getChildAt(i));
                    }
                    // If everything fits, the controls stay in the basic bar and only the extra
                    // panel may be hidden.
                    if (usedWidth > availableWidth) {
                        if (overflowButton != null) {
                            // 0 is View.VISIBLE; once shown, the overflow button's own width
                            // counts before choosing what to move.
                            overflowButton.setVisibility(0);
                            usedWidth += ControlsLayoutManager.getWidthWithMargins(overflowButton);
                        }
                        ArrayList movedViews = new ArrayList();
                        // Children move from the front until the rest fits: with 1032 available,
                        // 1200 used and leading children 100 and 120 wide, 1200 - 100 = 1100 still
                        // exceeds, 1100 - 120 = 980 fits, so two move.
                        for (int i = 0; i < lastIndex; i++) {
                            View child = basicControls.getChildAt(i);
                            usedWidth -= ControlsLayoutManager.getWidthWithMargins(child);
                            movedViews.add(child);
                            if (usedWidth <= availableWidth) {
                                break;
                            }
                        }
                        // When lastIndex is 0 or less the loop adds nothing and the bars are left
                        // as they are.
                        if (movedViews.isEmpty()) {
                            return;
                        }
                        // The moved views are the first movedViews.size() children, so a single
                        // removeViews call detaches them.
                        basicControls.removeViews(0, movedViews.size());
                        while (index < movedViews.size()) {
                            // Each is inserted before the last child of extraControls, keeping
                            // that child at the end and the moved views in order.
                            extraControls.addView((View) movedViews.get(index), extraControls.getChildCount() - 1);
                            index++;
                        }
                        return;
                    }
                    View extraControlsPanel = manager.extraControlsPanel;
                    // The extra panel is hidden only if it exists, is visible and its hide
                    // animation has not already started.
                    if (extraControlsPanel == null || extraControlsPanel.getVisibility() != 0 || hideExtraAnimator.isStarted()) {
                        return;
                    }
                    // A running show animation is stopped before the hide animation starts.
                    manager.showExtraAnimator.cancel();
                    hideExtraAnimator.start();
                    return;
                }
                return;
            case 0:
                manager.refresh();
                return;
            case 1:
                View timeBarView = manager.timeBarView;
                View minimalControls = manager.minimalControls;
                if (minimalControls != null) {
                    // 4 is View.INVISIBLE, so outside minimal mode the minimal controls are hidden
                    // but keep their layout space.
                    minimalControls.setVisibility(manager.minimalMode ? 0 : 4);
                }
                if (timeBarView != null) {
                    int dimensionPixelSize = manager.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.LayoutParams layoutParams = timeBarView.getLayoutParams();
                    // Minimal mode sets the bottom margin to 0; otherwise it is the
                    // exo_styled_progress_margin_bottom dimension in pixels.
                    if (layoutParams != null) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = manager.minimalMode ? 0 : dimensionPixelSize;
                        timeBarView.setLayoutParams(layoutParams);
                    }
                    if (timeBarView instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) timeBarView;
                        Rect bounds = timeBar.a;
                        ValueAnimator scaleAnimator = timeBar.E;
                        // Every branch that changes the time bar first cancels its animator if
                        // started, then sets G and F directly and invalidates only the bounds
                        // rect.
                        if (manager.minimalMode) {
                            if (scaleAnimator.isStarted()) {
                                scaleAnimator.cancel();
                            }
                            timeBar.G = true;
                            timeBar.F = 0.0f;
                            timeBar.invalidate(bounds);
                        } else {
                            int uxState = manager.uxState;
                            // Outside minimal mode, UX state 1 sets F to 0, state 3 leaves the bar
                            // untouched and any other state sets F to 1.
                            if (uxState == 1) {
                                if (scaleAnimator.isStarted()) {
                                    scaleAnimator.cancel();
                                }
                                timeBar.G = false;
                                timeBar.F = 0.0f;
                                timeBar.invalidate(bounds);
                            } else if (uxState != 3) {
                                if (scaleAnimator.isStarted()) {
                                    scaleAnimator.cancel();
                                }
                                timeBar.G = false;
                                timeBar.F = 1.0f;
                                timeBar.invalidate(bounds);
                            }
                        }
                    }
                }
                // A view for which isHiddenInMinimalMode holds becomes invisible only in minimal
                // mode; every other view is made visible.
                for (View view : (ArrayList<View>) manager.toggleableViews) {
                    view.setVisibility((!manager.minimalMode || !ControlsLayoutManager.isHiddenInMinimalMode(view)) ? 0 : 4);
                }
                return;
        }
    }
}

/*
 * Runnable whose mode picks the action. Mode 0 clears pending popup actions and marks the popup
 * hidden. Every other mode shows the popup window and reveals the anchor view, fading it in when
 * animation applies.
 */
package unnamed;

import android.view.View;

public final class PopupRunner implements Runnable {

    public final PopupState popup;
    public final int mode;

    public PopupRunner(PopupState popupState, int mode) {
        this.mode = mode;
        this.popup = popupState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        PopupState popupState = this.popup;
        switch (i) {
            case 0:
                // Each flag bit clears its own action: bit 1 clears action 0 and bit 4096 clears
                // action 108. For example, pendingFlags 4097 clears both, and afterwards all flags
                // are reset to 0.
                if ((popupState.pendingFlags & 1) != 0) {
                    popupState.clearPendingAction(0);
                }
                if ((popupState.pendingFlags & 4096) != 0) {
                    popupState.clearPendingAction(108);
                }
                popupState.showing = false;
                popupState.pendingFlags = 0;
                return;
            default:
                popupState.popupWindow.showAtLocation(popupState.anchorView, 55, 0, 0);
                // Any animation still running is cancelled before a new one starts, so two fades
                // never run on the anchor at once.
                ViewAnimator viewAnimator = popupState.animator;
                if (viewAnimator != null) {
                    viewAnimator.cancel();
                }
                // The fade runs only when animation is enabled and the content view exists and has
                // been laid out. The anchor starts at alpha 0, animates to 1, and the animator is
                // kept so a later run can cancel it.
                if (popupState.isAnimated) {
                    View view = popupState.contentView;
                    if (view != null && view.isLaidOut()) {
                        popupState.anchorView.setAlpha(0.0f);
                        ViewAnimator animate = ViewCompatHelper.animate(popupState.anchorView);
                        animate.alpha(1.0f);
                        popupState.animator = animate;
                        animate.setListener(new PopupAnimationListener(this, 0));
                        return;
                    }
                }
                // Without a fade, the anchor is made fully opaque and visible at once.
                popupState.anchorView.setAlpha(1.0f);
                popupState.anchorView.setVisibility(0);
                return;
        }
    }
}

/*
 * Forwards an Android back-invoked event to one of several handler types. The constructor stores a
 * target and an int kind, and onBackInvoked casts the target to the type that kind selects before
 * calling it, so a target whose type doesn't match its kind throws ClassCastException when back is
 * invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity;

public final class BackInvokeHandler implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;


    public BackInvokeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kinds 0 to 5 each map to one target type; any other value falls to the default branch.
        switch (kind) {
            case 0: {
                final BackAction cb = (BackAction) target;
                int i = BackCallbackApi.level;
                // Only kind 0 tolerates a null target; every other branch calls through the target
                // directly.
                if (cb != null) {
                    cb.invoke();
                }
                return;
            }
            case 1: {
                ((BackTarget) target).onBack();
                return;
            }
            case 2: {
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            }
            case 3: {
                ((BackCallbackRegistrar) target).dispatch();
                return;
            }
            case 4: {
                PlayVideoActivity.handleBack((PlayVideoActivity) target);
                return;
            }
            case 5: {
                ((Runnable) target).run();
                return;
            }
            default: {
                tv.melsadex.sdk.internal.u0 bridgeState = (tv.melsadex.sdk.internal.u0) target;
                // The script string is handed to a.a on the target's B field only while its F flag
                // is set; otherwise the event is dropped.
                if (bridgeState.F) {
                    ((tv.melsadex.sdk.internal.u) bridgeState.B).a.a("window.dispatchEvent(new Event('obBridgeUnsnapRequest'));");
                }
                return;
            }
        }
    }

}

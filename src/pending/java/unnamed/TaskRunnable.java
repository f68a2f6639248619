/*
 * Runnable that defers one int-valued call to a target object, with kind choosing both the
 * target's type and the action. Each case casts target to the type it expects, so a target of the
 * wrong type throws ClassCastException when run() executes.
 */
package unnamed;

import android.media.AudioManager;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.function.IntConsumer;

import org.prebid.mobile.rendering.mraid.methods.MraidResize;

import tv.melsadex.sdk.combinedsdk.om.InterstitialOMSessionManager;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    /**
     * This constructor always sets kind 7, so run() goes to NavigationController.c with value and
     * the navigator state.
     */
    public TaskRunnable(int value, NavigatorState target) {
        kind = 7;
        this.value = value;
        this.target = target;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IntConsumer intConsumer = (IntConsumer) this.target;
                int i = this.value;
                ConsumerDispatch instance = ConsumerDispatch.INSTANCE;
                intConsumer.accept(i);
                return;
            case 1:
                // Kind 1 treats value as an AudioManager focus-change code: 1 gain, -1 loss, -2
                // transient loss, -3 transient loss with ducking.
                AudioFocusCallback audioFocusCallback = (AudioFocusCallback) this.target;
                int i3 = this.value;
                AudioFocusController focusController = (AudioFocusController) audioFocusCallback.delegate;
                // A code of -3 only sets focus state 3. A code of -2 re-applies the current
                // play-when-ready with second argument 0 and third argument 2 when playing or 1
                // when not, then sets state 2.
                if (i3 == -3 || i3 == -2) {
                    if (i3 != -2) {
                        focusController.setFocusState(3);
                        return;
                    }
                    PlayerSurfaceListener playerSurfaceListener = focusController.playerListener;
                    if (playerSurfaceListener != null) {
                        PlayerSurfaceController playerSurfaceController = playerSurfaceListener.owner;
                        boolean playWhenReady = playerSurfaceController.getPlayWhenReady();
                        playerSurfaceController.updatePlayWhenReady(playWhenReady, 0, playWhenReady ? 2 : 1);
                    }
                    focusController.setFocusState(2);
                    return;
                }
                // Codes other than -1 and 1 only log a warning. Code 1 sets state 1 and then calls
                // updatePlayWhenReady(current, 1, 1) if a listener exists.
                if (i3 != -1) {
                    if (i3 != 1) {
                        TextUtils2.logWarning(i3, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                    focusController.setFocusState(1);
                    PlayerSurfaceListener playerSurfaceListener2 = focusController.playerListener;
                    if (playerSurfaceListener2 != null) {
                        PlayerSurfaceController playerSurfaceController2 = playerSurfaceListener2.owner;
                        playerSurfaceController2.updatePlayWhenReady(playerSurfaceController2.getPlayWhenReady(), 1, 1);
                        return;
                    }
                    return;
                }
                // Only code -1 reaches here. It re-applies play-when-ready with second argument -1
                // and then abandons focus, even when no listener is attached.
                PlayerSurfaceListener playerSurfaceListener3 = focusController.playerListener;
                if (playerSurfaceListener3 != null) {
                    PlayerSurfaceController playerSurfaceController3 = playerSurfaceListener3.owner;
                    boolean playWhenReady2 = playerSurfaceController3.getPlayWhenReady();
                    playerSurfaceController3.updatePlayWhenReady(playWhenReady2, -1, playWhenReady2 ? 2 : 1);
                }
                focusController.abandonAudioFocus();
                return;
            case 2:
                AudioFocusCallback audioFocusCallback2 = (AudioFocusCallback) this.target;
                int i4 = this.value;
                ((AudioManager.OnAudioFocusChangeListener) audioFocusCallback2.delegate).onAudioFocusChange(i4);
                return;
            case 3:
                InterstitialOMSessionManager interstitialOMSessionManager = (InterstitialOMSessionManager) this.target;
                int i5 = this.value;
                int i6 = InterstitialOMSessionManager.j;
                // Kind 3 passes value minus one to the readiness callback, for example 3 becomes
                // 2. The script check runs only while the manager is in the WAITING state.
                int i7 = i5 - 1;
                if (interstitialOMSessionManager.e == InterstitialOMSessionManager.State.WAITING) {
                    interstitialOMSessionManager.b.evaluateJavascript("typeof OmidSessionClient !== 'undefined'", new OmidReadyCallback(interstitialOMSessionManager, i7));
                    return;
                }
                return;
            case 4:
                MaterialButton.e((MaterialButton) this.target, this.value);
                return;
            case 5:
                RequestTracker requestTracker = (RequestTracker) this.target;
                int i8 = this.value;
                // Kind 5 hands value to remove on the tracker's pending collection.
                requestTracker.pending.remove(i8);
                return;
            case 6:
                MraidResize.d((MraidResize) this.target, this.value);
                return;
            case 7:
                NavigationController.c(this.value, (NavigatorState) this.target);
                return;
            case 8:
                ((FontResources.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 9:
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.value);
                return;
            default:
                // Kind 10 and any other unlisted kind resize a banner web view, unless h_2 is set.
                // Value is scaled by display density and truncated, and negatives become 0.
                // Example: 50 at density 2.75 gives 137, and -10 gives 0. requestLayout then
                // applies the new height.
                tv.melsadex.sdk.internal.c bannerBridgeWidget = (tv.melsadex.sdk.internal.c) this.target;
                int i9 = this.value;
                int staticValue = tv.melsadex.sdk.internal.c.r;
                if (bannerBridgeWidget.h_2) {
                    return;
                }
                float f = bannerBridgeWidget.getContext().getResources().getDisplayMetrics().density;
                ViewGroup.LayoutParams layoutParams = bannerBridgeWidget.getWebView().getLayoutParams();
                int i10 = (int) (i9 * f);
                if (i10 < 0) {
                    i10 = 0;
                }
                layoutParams.height = i10;
                bannerBridgeWidget.getWebView().requestLayout();
                return;
        }
    }

    /**
     * The arguments are target, value and kind, in that order, and any kind can be given.
     */
    public TaskRunnable(Object object, int i, int i2) {
        this.kind = i2;
        this.target = object;
        this.value = i;

    }

}

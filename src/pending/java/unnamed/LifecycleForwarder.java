/*
 * Forwards activity pause, resume and stop events to one target, chosen by the variant. The
 * targets are a banner controller (0), a weakly held display timer (1), a view holding a WebView
 * (2), a listener callback (3, resume only) and a web container (4). The banner case acts only for
 * activities its predicate accepts that match the activity it holds weakly. The timer case
 * accumulates time between resume and pause. The WebView cases pause and resume the web view, and
 * the container case also saves the web view's state on stop.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.urbanairship.UALog;
import com.urbanairship.android.layout.ui.ThomasBannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class LifecycleForwarder extends ActivityLifecycleAdapter {
    // Selects how target is interpreted by the lifecycle callbacks.
    public final int variant;
    public final Object target;

    @Override
    public void onActivityPaused(Activity activity) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.urbanairship.android.layout.ui.a bannerController = (com.urbanairship.android.layout.ui.a) obj;
                // Acts only when the predicate accepts this activity and it is the same instance
                // the controller holds; a cleared reference reads as null and never matches.
                if (bannerController.l.apply(activity)) {
                    Reference activityRef = bannerController.o;
                    if (activity == (activityRef != null ? (Activity) activityRef.get() : null)) {
                        Reference viewRef = bannerController.p;
                        ThomasBannerView thomasBannerView = viewRef != null ? (ThomasBannerView) viewRef.get() : null;
                        // The view is also held weakly and may already be gone, in which case the
                        // pause is ignored.
                        if (thomasBannerView != null) {
                            thomasBannerView.j = false;
                            thomasBannerView.f.c();
                            break;
                        }
                    }
                }
                break;
            case 1:
                DisplayTimer displayTimer = (DisplayTimer) ((WeakReference) obj).get();
                if (displayTimer != null) {
                    // Adds the milliseconds elapsed since the last resume to the running total and
                    // then zeroes startTime. For example, a resume at 1000 followed by a pause at
                    // 4500 adds 3500. This relies on a resume having set startTime first.
                    displayTimer.accumulated += System.currentTimeMillis() - displayTimer.startTime;
                    displayTimer.startTime = 0L;
                    break;
                } else {
                    // The timer is held weakly and may have been collected, which is logged
                    // instead of thrown.
                    UALog.w("DisplayTimer ref was null!");
                    break;
                }
            case 2:
                // A target whose WebView field is null is skipped.
                WebView webView = ((com.urbanairship.android.layout.view.k) obj).e;
                if (webView != null) {
                    webView.onPause();
                    break;
                }
                break;
            case 4:
                WebContainer webContainer = (WebContainer) obj;
                WebView webView2 = webContainer.webView;
                if (webView2 != null) {
                    webView2.onPause();
                    break;
                }
                break;
        }
        return;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.urbanairship.android.layout.ui.a bannerController = (com.urbanairship.android.layout.ui.a) obj;
                if (bannerController.l.apply(activity)) {
                    Reference viewRef = bannerController.p;
                    ThomasBannerView thomasBannerView = viewRef != null ? (ThomasBannerView) viewRef.get() : null;
                    // When the view is gone or not attached to a window, the controller's a() is
                    // called instead of resuming the view.
                    if (thomasBannerView != null && thomasBannerView.isAttachedToWindow()) {
                        Reference activityRef = bannerController.o;
                        // The activity match is checked only after the view check, so an attached
                        // view in a different activity leads to neither branch.
                        if (activity == (activityRef != null ? (Activity) activityRef.get() : null)) {
                            thomasBannerView.j = true;
                            if (!thomasBannerView.i) {
                                thomasBannerView.f.b();
                                break;
                            }
                        }
                    } else {
                        bannerController.a();
                    }
                }
                break;
            case 1:
                DisplayTimer displayTimer = (DisplayTimer) ((WeakReference) obj).get();
                if (displayTimer != null) {
                    // Records the resume moment that the next pause measures from.
                    displayTimer.startTime = System.currentTimeMillis();
                    break;
                } else {
                    UALog.w("DisplayTimer ref was null!");
                    break;
                }
            case 2:
                WebView webView = ((com.urbanairship.android.layout.view.k) obj).e;
                if (webView != null) {
                    webView.onResume();
                    break;
                }
                break;
            case 3:
                ((ListenerTarget) ((ListenerCallback) obj)).dispatch(activity);
                break;
            // Any variant not matched above, including 4, treats the target as a WebContainer.
            default:
                WebContainer webContainer = (WebContainer) obj;
                WebView webView2 = webContainer.webView;
                if (webView2 != null) {
                    webView2.onResume();
                    break;
                }
                break;
        }
        return;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.urbanairship.android.layout.ui.a bannerController = (com.urbanairship.android.layout.ui.a) obj;
                if (bannerController.l.apply(activity)) {
                    Reference activityRef = bannerController.o;
                    if (activity == (activityRef != null ? (Activity) activityRef.get() : null)) {
                        Reference viewRef = bannerController.p;
                        ThomasBannerView thomasBannerView = viewRef != null ? (ThomasBannerView) viewRef.get() : null;
                        if (thomasBannerView != null) {
                            // Both references are cleared before e(false, true) and a() run. As a
                            // result, later pause and stop events find no matching activity and
                            // skip the banner, and a later resume goes straight to a().
                            bannerController.p = null;
                            bannerController.o = null;
                            thomasBannerView.e(false, true);
                            bannerController.a();
                            break;
                        }
                    }
                }
                break;
            case 4:
                WebContainer webContainer = (WebContainer) obj;
                WebView webView = webContainer.webView;
                if (webView != null) {
                    // The web view's state is written into a new Bundle stored on the container's
                    // config, replacing any earlier saved state.
                    Bundle bundle = new Bundle();
                    webView.saveState(bundle);
                    HtmlConfig htmlConfig = webContainer.config;
                    htmlConfig.savedState = bundle;
                    break;
                }
                break;
        }
        return;
    }

    /**
     * Fixes the variant at 1 and keeps the timer only weakly, so this forwarder does not keep it
     * alive.
     */
    public LifecycleForwarder(DisplayTimer displayTimer) {
        super();
        this.variant = 1;
        this.target = new WeakReference(displayTimer);
    }

    /**
     * The target's type must match the variant; a mismatch fails with ClassCastException when the
     * first relevant event arrives.
     */
    public LifecycleForwarder(Object obj, int i) {
        super();
        this.variant = i;
        this.target = obj;
    }
}

/*
 * A Runnable that carries one of two UI jobs, chosen by the constructor that built it. Type 0
 * brings a web view back from fullscreen into its widget and restores the window bar colors. Type
 * 1 forwards a named event with a JSON payload to the page's script bridge. The shared fields hold
 * the target view, the URL or event name, and an extra object whose class depends on the type, and
 * run casts them back to match.
 */
package tv.melsadex.sdk.internal;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final ViewGroup target;
    /**
     * 0 selects the fullscreen-exit job and 1 the event job; run treats any value other than 0 as
     * the event job.
     */
    public final int type;
    public final String eventName;
    /**
     * An Activity for type 0, a JSONObject payload for type 1.
     */
    public final Object extra;

    public DispatchRunnable(BridgeState targetContainer, Activity activity, String resolvedUrl) {
        this.type = 0;
        this.target = targetContainer;
        this.extra = activity;
        this.eventName = resolvedUrl;
    }

    @Override
    public void run() {
        int type = this.type;
        Object extra = this.extra;
        String eventName = this.eventName;
        ViewGroup target = this.target;
        switch (type) {
            case 0:
                // Move the web view back from the fullscreen container into the widget
                BridgeState bridgeState = (BridgeState) target;
                Activity activity = (Activity) extra;
                // The fullscreen container is detached from whatever parent holds it before the
                // reference is dropped.
                if (bridgeState.fullscreenContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bridgeState.fullscreenContainer.getParent()).removeView(bridgeState.fullscreenContainer);
                }
                // The web view must leave the container first, because a view that still has a
                // parent cannot be added to another one by the addView below.
                bridgeState.fullscreenContainer.removeView(bridgeState.webView);
                bridgeState.fullscreenContainer = null;
                ViewGroup.LayoutParams layoutParams = bridgeState.savedLayoutParams;
                if (layoutParams != null) {
                    bridgeState.webView.setLayoutParams(layoutParams);
                    bridgeState.savedLayoutParams = null;
                } else {
                    // With no saved params, the web view falls back to MATCH_PARENT width and
                    // WRAP_CONTENT height.
                    layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                    bridgeState.webView.setLayoutParams(layoutParams);
                }
                bridgeState.addView(bridgeState.webView);
                bridgeState.removeView(bridgeState.fullscreenPlaceholder);
                bridgeState.fullscreenPlaceholder = null;
                bridgeState.requestLayout();
                bridgeState.invalidate();
                // Scrolling is unlocked and reset to the top of the page.
                bridgeState.webView.setScrollLocked(false);
                bridgeState.webView.scrollTo(0, 0);
                bridgeState.webView.flingScroll(0, 0);
                // Restores the navigation and status bar colors stored in the bridge state.
                activity.getWindow().setNavigationBarColor(bridgeState.savedNavigationBarColor);
                activity.getWindow().setStatusBarColor(bridgeState.savedStatusBarColor);
                // The URL is handed to a global layout listener, so its work runs once the
                // re-added web view is laid out.
                bridgeState.webView.getViewTreeObserver().addOnGlobalLayoutListener(new FullscreenExitLayoutListener(bridgeState, eventName));
                break;
            default:
                AdViewContainer adViewContainer = (AdViewContainer) target;
                JSONObject payload = (JSONObject) extra;
                int defaultState = AdViewContainer.DEFAULT_STATE;
                adViewContainer.getClass();
                LogInstrumentation.i("OBSDK-GMA", "reportGoogleAdEvent - event: ".concat(eventName));
                ViewBridgeScriptSender viewBridgeScriptSender = (ViewBridgeScriptSender) adViewContainer.scriptSender;
                viewBridgeScriptSender.getClass();
                // The payload's toString gives its JSON text, so an event named impression with
                // payload {"a":1} becomes
                // OBBridgeCommunicator.bridgeEventsDispatcher({"event":"impression","payload":{"a":1}});
                // and the bridge runs that as script.
                String str = "OBBridgeCommunicator.bridgeEventsDispatcher({\"event\":\"" + eventName + "\",\"payload\":" + payload + "});";
                viewBridgeScriptSender.bridge.runScript(str);
                break;
        }
    }

    public DispatchRunnable(AdViewContainer adViewContainer, String eventName, JSONObject payload) {
        this.type = 1;
        this.target = adViewContainer;
        this.eventName = eventName;
        this.extra = payload;
    }
}

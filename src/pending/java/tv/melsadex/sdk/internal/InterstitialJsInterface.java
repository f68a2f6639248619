/*
 * Receives JSON strings posted by the interstitial page's script and routes each recognised key to
 * the widget controller. One message may carry several keys, and they are handled in this order:
 * url opens a click, event is parsed and then either opened as a click or posted to the
 * controller's main handler, errorMsg goes to the error reporter, settings updates the settings
 * store and may restart the gate timeout, and bridgeParams is stored in a shared static. A
 * JSONException at any step is logged and reported, and the keys after that step are skipped.
 */
package tv.melsadex.sdk.internal;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import tv.melsadex.sdk.combinedsdk.adplacement.config.InterstitialWidgetSettings;

import unnamed.DispatchTask;
import unnamed.RunnableDispatcher;

public final class InterstitialJsInterface implements BridgeInterface {

    @NotNull
    private static final String LOG_TAG = "InterstitialJSInterface";

    @NotNull
    public final InterstitialBridgeWidget controller;

    @NotNull
    public final MessageParser parser;

    static {
        new Companion(0);
    }

    /**
     * The parser is always the shared JsonMessageParser, which the casts in postMessage rely on.
     */
    public InterstitialJsInterface(@NotNull InterstitialBridgeWidget controller) {
        JsonMessageParser parser = JsonMessageParser.INSTANCE;
        this.controller = controller;
        this.parser = parser;
    }

    /**
     * WebView calls methods marked with JavascriptInterface on its own background thread, not on
     * the UI thread. This is why most events are posted to the main handler.
     */
    @JavascriptInterface
    public void postMessage(@NotNull String message) {
        try {
            JSONObject json = new JSONObject(message);
            LogInstrumentation.i(LOG_TAG, "postMessage: " + json);
            if (json.has("url")) {
                MessageParser.UrlResult result = ((JsonMessageParser) this.parser).parseUrlResult(json);
                String str = result.url;
                String originUrl = result.originUrl;
                this.controller.handleClick(str, originUrl);
            }
            if (json.has("event")) {
                // An event whose value is itself a JSON object goes through parseNamedEvent; any
                // other form goes through parseEventResult. If the parser returns null, the event
                // is ignored.
                MessageParser.EventResult eventResult = json.optJSONObject("event") != null ? ((JsonMessageParser) this.parser).parseNamedEvent(json) : ((JsonMessageParser) this.parser).parseEventResult(json);
                if (eventResult != null) {
                    String eventName = eventResult.name;
                    JSONObject eventData = eventResult.data;
                    String clickUrl;
                    // Click events carrying a valid URL are opened directly; everything else is handled on the main thread.
                    if (eventName.equals("click") && (clickUrl = eventData.optString("url")) != null && clickUrl.length() != 0
                            && URLUtil.isValidUrl(clickUrl)) {
                        this.controller.handleClick(clickUrl, null);
                    } else {
                        // DispatchTask receives the controller, the event name, its data and the
                        // constant 10, and runs later on the main looper.
                        this.controller.getMainHandler().post(new DispatchTask(this.controller, eventName, eventData, 10));
                    }
                }
            }
            if (json.has("errorMsg")) {
                String errorMessage = ((JsonMessageParser) this.parser).parseErrorMessage(json);
                ((WidgetErrorReporter) this.controller.getErrorReporter()).reportError(errorMessage);
            }
            if (json.has("settings")) {
                JSONObject jsonObject = json.optJSONObject("settings");
                if (jsonObject != null) {
                    this.controller.settingsStore.update(jsonObject);
                    GateTimer gateTimer = this.controller.gateTimer;
                    // The timeout arrives in seconds and is converted to milliseconds; for
                    // example, a gateTimeoutSeconds of 5 becomes 5000.
                    long gateDelayMs = InterstitialWidgetSettings.Companion.fromJson(jsonObject).gateTimeoutSeconds * 1000L;
                    RunnableDispatcher timeoutTask = gateTimer.timeoutTask;
                    Handler handler = gateTimer.handler;
                    // Only reschedule the gate timeout while still waiting for the gate.
                    if (gateTimer.state == GateTimer.State.WAITING_FOR_GATE) {
                        gateTimer.delayMs = gateDelayMs;
                        // Removing the pending timeout first restarts the countdown from now with
                        // the new delay, instead of leaving two timeouts queued.
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, gateTimer.delayMs);
                    }
                }
            }
            if (json.has("bridgeParams")) {
                String s = json.getString("bridgeParams");
                // Each message that carries bridgeParams overwrites the shared value, so the
                // latest one is kept.
                BridgeState.bridgeParams = s;
            }
        } catch (JSONException error) {
            // Any JSONException raised by the parse or by the per-key handling ends up here, and
            // it is reported with a "Bridge: JSON parse error" prefix.
            LogInstrumentation.e(LOG_TAG, "Error parsing JS message: " + error.getMessage());
            ((WidgetErrorReporter) this.controller.getErrorReporter()).reportError("Bridge: JSON parse error - " + error.getMessage());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}

/*
 * Receives JSON string messages from page script through postMessage. When a numeric height is
 * present, it schedules a height task on the widget's main handler. Every parsed message is then
 * passed to the widget, and text that is not valid JSON is reported instead.
 */
package tv.melsadex.sdk.internal;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NumberParser;
import unnamed.PlaybackEventTask;

public final class JsBridge2 implements BridgeInterface {
    public final BannerBridgeWidget widget;

    public JsBridge2(BannerBridgeWidget widget) {
        this.widget = widget;
    }

    @JavascriptInterface
    public void postMessage(String str) {
        BannerBridgeWidget bannerBridgeWidget = this.widget;
        try {
            JSONObject message = new JSONObject(str);
            if (message.has("height")) {
                Float height = NumberParser.parseFloatOrNull(message.optString("height", ""));
                if (height != null) {
                    float heightValue = height.floatValue();
                    // JavascriptInterface methods are called off the UI thread, so the height work
                    // is posted to the main handler rather than run here; a height that yields
                    // null from the parser posts nothing.
                    bannerBridgeWidget.getMainHandler().post(new PlaybackEventTask(bannerBridgeWidget, heightValue, 3));
                }
            }
            bannerBridgeWidget.handleJsMessage(message);
        } catch (JSONException e) {
            ((WidgetErrorReporter) bannerBridgeWidget.getErrorReporter()).reportError("Bridge: JSON parse error - " + e.getMessage());
        }
    }
}

/*
 * Adds a getMessageExtras entry holding messageExtras to the script bridge, after the superclass
 * has added its own entries.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewMessageExtrasClient extends EmptyState {
    public final ph5 messageExtras;

    public WebViewMessageExtrasClient(ClientConfig config, ph5 messageExtras) {
        super(config);
        this.messageExtras = messageExtras;
    }

    @Override
    public final ScriptBridge addExtras(ScriptBridge bridge, WebView webView) {
        // The superclass runs first, so this entry is put after anything it adds, and the same
        // bridge is returned.
        super.addExtras(bridge, webView);
        bridge.put("getMessageExtras", this.messageExtras);
        return bridge;
    }
}

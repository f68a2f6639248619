/*
 * Receives messages on the session's local message port. It drops null payloads, blank payloads
 * and "ge_response" payloads (compared case-insensitively), and hands every other payload to the
 * task scheduler. dispatchMessage forwards a payload to the session listener together with a weak
 * reference to the web view and the holder's location.
 */
package p.haeg.levelplay;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.lang.ref.WeakReference;

import unnamed.CallbackDispatcher2;

@SuppressWarnings("all")
public class BridgeMessageCallback extends WebMessagePort.WebMessageCallback {
    private final WebViewAdSession owner;

    public BridgeMessageCallback(WebViewAdSession session) {
        this.owner = session;
    }

    @Override
    public void onMessage(WebMessagePort messagePort, WebMessage webMessage) {
        // Any exception is swallowed, so a bad message never escapes into the WebView message
        // callback.
        try {
            if (webMessage == null || WebViewFinder.isBlank(webMessage.getData()) ||
                    webMessage.getData().equalsIgnoreCase("ge_response")) return;
            String messageData = webMessage.getData();
            TaskScheduler.getInstance().execute(new Task(new CallbackDispatcher2(29, this, messageData)));
        } catch (Exception e) {
        }
    }

    private void dispatchMessage(String str) {
        // Both the listener and the holder must be present. After destroy the holder is null, so
        // late messages are dropped.
        if (owner.sessionListener != null && owner.adHolder != null) {
            owner.sessionListener.onMessage(
                    new WeakReference<>(owner.webView), owner.adHolder.getLocation(), str);
        }
    }

}

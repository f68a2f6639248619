/*
 * Holds a WebView together with the bridge object stored beside it, both set once in the
 * constructor.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewWrapper {
   public final EmptyState jsBridge;
   public final WebView webView;

   public WebViewWrapper(EmptyState jsBridge, WebView webView) {
      this.jsBridge = jsBridge;
      this.webView = webView;
   }
}

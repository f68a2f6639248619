/*
 * Two-argument callback that forwards a WebView and a string to the fragment's page-started
 * handler when kind is 0, and to its page-finished handler for any other kind.
 */
package unnamed;

import android.webkit.WebView;

import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment;

public final class WebViewCallbackFunction implements PairCallback {
    public final int kind;
    public final GenericWebViewFragment fragment;

    public WebViewCallbackFunction(GenericWebViewFragment genericWebViewFragment, int i) {
        this.kind = i;
        this.fragment = genericWebViewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        GenericWebViewFragment genericWebViewFragment = this.fragment;
        // Both arguments are cast here, so a wrong type fails before any handler runs; the
        // handler's result is returned unchanged.
        WebView webView = (WebView) obj;
        String str = (String) obj2;
        switch (i) {
            case 0:
                return GenericWebViewFragment.CustomGenericWebViewClient.onPageStartedCallback(genericWebViewFragment, webView, str);
            default:
                return GenericWebViewFragment.CustomGenericWebViewClient.onPageFinishedCallback(genericWebViewFragment, webView, str);
        }
    }
}

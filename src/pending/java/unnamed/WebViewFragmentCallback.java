/*
 * A one-argument callback that forwards to one of two static helpers on a web-view fragment,
 * chosen by a kind code. Kind 0 passes a replacement WebView, and any other kind passes a
 * back-press handler.
 */
package unnamed;

import android.webkit.WebView;

import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment;

import kotlin.jvm.functions.Function1;

public final class WebViewFragmentCallback implements Function1 {
    public final int kind;
    public final GenericWebViewFragment fragment;

    public WebViewFragmentCallback(GenericWebViewFragment genericWebViewFragment, int i) {
        this.kind = i;
        this.fragment = genericWebViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GenericWebViewFragment.configureReplacedWebView$lambda$14(this.fragment, (WebView) obj);
            // Every kind other than 0 takes this branch, so the argument must then be a back-press
            // handler or the cast throws ClassCastException.
            default:
                return GenericWebViewFragment.closeOnBackPressed$lambda$18(this.fragment, (BackPressHandler) obj);
        }
    }
}

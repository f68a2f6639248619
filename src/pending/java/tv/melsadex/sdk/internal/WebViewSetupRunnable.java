/*
 * Sets up a bridge state's web view and then loads its URL. It turns on script, DOM storage, image
 * loading and wide-viewport settings, registers the page-facing message interface, and applies the
 * user-agent configurator before starting the load. Every step touches the web view, so it must
 * run on the UI thread.
 */
package tv.melsadex.sdk.internal;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class WebViewSetupRunnable implements Runnable {
    public final BridgeState widget;

    public WebViewSetupRunnable(BridgeState sfWebViewWidget) {
        this.widget = sfWebViewWidget;
    }

    @Override
    public void run() {
        BridgeState sfWebViewWidget = this.widget;
        ((WebViewUserAgentConfigurator) sfWebViewWidget.webViewConfigurator).getClass();
        WebView webView = sfWebViewWidget.webView;
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // The interface is added before loadUrl because an object registered with
        // addJavascriptInterface only becomes visible to pages loaded after it.
        sfWebViewWidget.webView.addJavascriptInterface(new WebWidgetHolder(sfWebViewWidget, sfWebViewWidget.getContext(), sfWebViewWidget.bridgeParams, JsonMessageParser.INSTANCE), "ReactNativeWebView");
        if (Build.VERSION.SDK_INT >= 27) {
            // The widget's layer type changes only on API level 27 and above; older devices keep
            // the default.
            sfWebViewWidget.setLayerType(2, null);
        }
        ((WebViewUserAgentConfigurator) sfWebViewWidget.webViewConfigurator).configure(sfWebViewWidget.webView);
        LogInstrumentation.i("SFWebViewWidget", "WebView loadUrl() --> " + sfWebViewWidget.url);
        WebView targetView = sfWebViewWidget.webView;
        String targetUrl = sfWebViewWidget.url;
        // The instrumentation is notified just before the load starts.
        WebViewInstrumentationCallbacks.loadUrlCalled(targetView);
        targetView.loadUrl(targetUrl);
    }
}

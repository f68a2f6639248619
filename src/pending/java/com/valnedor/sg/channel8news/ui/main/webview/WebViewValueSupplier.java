/*
 * Returns the result of one of two web chrome clients' hide-custom-view callbacks, chosen by kind.
 */
package com.valnedor.sg.channel8news.ui.main.webview;

import android.webkit.WebChromeClient;

import unnamed.Supplier2;

public final class WebViewValueSupplier implements Supplier2 {
    // Selects which chrome client callback is run: 0 for GenericWebViewFragment, otherwise WebViewFragment.
    public final int kind;
    public final WebChromeClient client;

    /**
     * The client must match kind. Kind 0 needs a GenericWebViewFragment.CustomWebView, and any
     * other value needs a WebViewFragment.WebViewChromeClient; otherwise the cast in invoke throws
     * ClassCastException.
     */
    public WebViewValueSupplier(WebChromeClient webChromeClient, int i) {
        this.kind = i;
        this.client = webChromeClient;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GenericWebViewFragment.CustomWebView.hideCustomViewCallback$lambda$0((GenericWebViewFragment.CustomWebView) this.client);
            default:
                return WebViewFragment.WebViewChromeClient.runHideCustomView$lambda$0((WebViewFragment.WebViewChromeClient) this.client);
        }
    }
}

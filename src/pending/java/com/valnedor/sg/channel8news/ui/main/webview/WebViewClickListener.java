/*
 * Sends a click to one of two CustomWebViewClient auth-dialog handlers, chosen by which
 * constructor built the listener. The handler-and-credentials constructor leads to the proceed
 * handler, with the dialog and clicked view. The client-and-fragment constructor leads to the
 * cancel handler.
 */
package com.valnedor.sg.channel8news.ui.main.webview;

import android.app.Dialog;
import android.view.View;
import android.webkit.HttpAuthHandler;

import unnamed.HttpAuthCredentials;

public final class WebViewClickListener implements View.OnClickListener {
    // Selects which click action runs: 0 uses the auth handler and credentials, 1 the client and fragment.
    public final int kind;
    /**
     * Holds an HttpAuthHandler when kind is 0 and a CustomWebViewClient otherwise; onClick casts
     * it on that basis.
     */
    public final Object handlerOrClient;
    /**
     * Holds HttpAuthCredentials when kind is 0 and a WebViewFragment otherwise.
     */
    public final Object credentialsOrFragment;
    public final Dialog dialog;

    public WebViewClickListener(Dialog dialog, WebViewFragment.CustomWebViewClient customWebViewClient, WebViewFragment webViewFragment) {
        this.kind = 1;
        this.dialog = dialog;
        this.handlerOrClient = customWebViewClient;
        this.credentialsOrFragment = webViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebViewFragment.CustomWebViewClient.onAuthProceedClicked$lambda$3((HttpAuthHandler) this.handlerOrClient, (HttpAuthCredentials) this.credentialsOrFragment, this.dialog, view);
                return;
            // Kind 1, from the client-and-fragment constructor, lands here; any kind other than 0
            // would as well.
            default:
                WebViewFragment.CustomWebViewClient.onAuthCancelClicked$lambda$4(this.dialog, (WebViewFragment.CustomWebViewClient) this.handlerOrClient, (WebViewFragment) this.credentialsOrFragment, view);
                return;
        }
    }

    public WebViewClickListener(HttpAuthHandler handler, HttpAuthCredentials credentials, Dialog dialog) {
        this.kind = 0;
        this.handlerOrClient = handler;
        this.credentialsOrFragment = credentials;
        this.dialog = dialog;
    }
}

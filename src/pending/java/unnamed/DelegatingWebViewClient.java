/*
 * A WebViewClient that sits in front of another client and forwards each overridden callback to it
 * with the same arguments, returning the delegate's result where the callback has one. Two
 * callbacks add behaviour first. onPageFinished reports the page to the instrumentation callbacks
 * before forwarding. Both shouldOverrideUrlLoading overloads first offer the URL to
 * MessageUrlHandler and stop there if it takes it. Every override is final, so a subclass cannot
 * bypass this routing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class DelegatingWebViewClient extends WebViewClient {

    /**
     * Receives every forwarded callback; each method dereferences it without a check, so it must
     * be non-null before the WebView fires any event.
     */
    public final WebViewClient delegate;

    public DelegatingWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    /**
     * The instrumentation call runs before the delegate and is given this wrapper, not the
     * delegate, as the client.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);
        delegate.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    /**
     * Both onReceivedError overloads are forwarded separately, so the delegate sees whichever form
     * the WebView invokes.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        delegate.onReceivedSslError(view, handler, error);
    }

    /**
     * The boolean comes straight from the delegate, so the delegate decides how a lost renderer
     * process is handled.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return delegate.onRenderProcessGone(view, detail);
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    /**
     * A null from the delegate lets the WebView load the resource itself; a non-null response
     * replaces the network load.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return delegate.shouldInterceptRequest(view, request);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    /**
     * When MessageUrlHandler.handle accepts the URL string, returning true tells the WebView the
     * navigation is handled, and the delegate is never asked. For example, a URL the handler
     * accepts stops here, while any other URL gets the delegate's answer.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (MessageUrlHandler.handle(request.getUrl().toString())) {
            return true;
        }
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The deprecated String overload applies the same check, so both navigation paths treat
     * message URLs alike.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (MessageUrlHandler.handle(url)) {
            return true;
        }
        return delegate.shouldOverrideUrlLoading(view, url);
    }
}

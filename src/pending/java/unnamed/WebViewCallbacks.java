/*
 * WebViewClient whose behaviour depends on mode: 0 and 1 treat target as a Context and decide
 * which links open outside the WebView, while 2 treats target as an AssuranceSocket whose loadLock
 * is released when the page finishes. Callbacks a mode does not handle fall through to the default
 * WebViewClient behaviour.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.net.MalformedURLException;
import java.net.URL;

public final class WebViewCallbacks extends WebViewClient {
    public final int mode;
    public final Object target;


    public WebViewCallbacks(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (mode) {
            case 2:
                // The instrumentation callback runs first; in this mode super.onPageFinished is
                // not called.
                WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, str);

                // After logging, the socket's loadLock is released.
                AdobeLogger.logVerbose("Assurance", "AssuranceWebViewSocket", "Socket web content finished loading.");
                ((AssuranceSocket) target).loadLock.release();
                return;
            default:
                super.onPageFinished(webView, str);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (mode) {
            case 2:
                // Mode 2 only logs the error and skips the default handling.
                AdobeLogger.logDebug("Assurance", "AssuranceWebViewSocket", "Socket encountered page error: %s", webResourceError);
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

        switch (mode) {
            case 0:

                // Mode 0 returns true for every request, null included, so the WebView itself
                // never loads a link; non-null requests go to a VIEW intent.
                if (webResourceRequest != null) {
                    // If no app handles the URL, ActivityNotFoundException is swallowed and the
                    // link is simply not opened.
                    try {
                        ((Context)target).startActivity(
                                new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()),
                                null);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;

            case 1:

                String host;
                Context mContext = (Context) target;

                // A request with no URL or no host returns false, letting the WebView load it
                // itself.
                Uri requestUrl = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                if ((requestUrl != null ? requestUrl.getHost() : null) != null) {
                    // Non-web schemes are handed to whichever app can open them
                    if (!StringCompare.matches(requestUrl.getScheme(), "http", false)
                            && !StringCompare.matches(requestUrl.getScheme(), "https", false)) {

                        Intent intent = new Intent("android.intent.action.VIEW", requestUrl);
                        try {
                            mContext.startActivity(intent);

                        } catch (ActivityNotFoundException ignored) {
                        }

                        // Returning true even when no app accepted the intent keeps the WebView
                        // from loading the scheme itself.
                        return true;
                    }

                    try {
                        // Compares against the host of the page currently shown; if that URL
                        // cannot be parsed, false lets the WebView load the link.
                        host = new URL(webView != null ? webView.getUrl() : null).getHost();
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    // Links to another host open outside this WebView
                    if (!host.equals(requestUrl.getHost())) {
                        // A different host opens in a browser tab built by BrowserTabBuilder;
                        // same-host http or https links fall through to false and load in place.
                        new BrowserTabBuilder().build().launch(mContext, requestUrl);
                        return true;
                    }
                }
                return false;

            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}

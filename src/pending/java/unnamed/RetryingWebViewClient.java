/*
 * A WebViewClient that shows the page and hides a progress bar when a load finishes cleanly, and
 * otherwise schedules a retry with a growing delay. onReceivedError records only main-frame
 * failures. onPageFinished reads that flag and then clears it, so each load is judged on its own.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class RetryingWebViewClient extends WebViewClient {
    /**
     * Set by a main-frame error and cleared by the next onPageFinished.
     */
    public boolean errorOccurred;
    public final ProgressBar progressBar;
    public final SwitchRunnable retryAction;
    /**
     * Starts at 1000 ms and doubles after every scheduled retry, 1000, 2000, 4000 and so on; a
     * clean load does not reset it.
     */
    public long retryDelayMs;

    static {
        new sv6(0);
    }

    public RetryingWebViewClient(SwitchRunnable switchRunnable, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.retryAction = switchRunnable;
        this.retryDelayMs = 1000L;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);
        view.getClass();
        url.getClass();
        super.onPageFinished(view, url);
        if (this.errorOccurred) {
            // The retry is posted on the view with the current delay, and doubling afterwards only
            // lengthens the next wait.
            view.postDelayed(this.retryAction, this.retryDelayMs);
            this.retryDelayMs *= 2;
        } else {
            // 0 is View.VISIBLE and 8 is View.GONE.
            view.setVisibility(0);
            this.progressBar.setVisibility(8);
        }
        this.errorOccurred = false;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        view.getClass();
        webResourceRequest.getClass();
        webResourceError.getClass();
        super.onReceivedError(view, webResourceRequest, webResourceError);
        // Errors in subresources such as images are passed to super but never cause a retry.
        if (webResourceRequest.isForMainFrame()) {
            this.errorOccurred = true;
        }
    }
}

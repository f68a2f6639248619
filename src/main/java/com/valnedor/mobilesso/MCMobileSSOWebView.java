/*
 * Hosts a web sign-in page in a WebView and watches its navigations for the custom mcmobilesso
 * scheme, which carries the page's result back to the app. onCreate loads a URL built from
 * SSOConfig.baseUrl and the clientId intent extra. Both shouldOverrideUrlLoading overloads of the
 * client funnel into the static method. That method turns a matching URL into an Intent result and
 * finishes the activity.
 */
package com.valnedor.mobilesso;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnedor.sg.channel8news.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.valnedor.sg.channel8news.BaseActivity;

import java.net.URI;

public class MCMobileSSOWebView extends BaseActivity implements TraceFieldInterface {

    public WebView webView;

    /** The New Relic trace of this screen, set by the agent. */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("MCMobileSSOWebView");
        try {
            TraceMachine.enterMethod(null, "MCMobileSSOWebView#onCreate", null);
        } catch (NoSuchFieldError error) {
            TraceMachine.enterMethod(null, "MCMobileSSOWebView#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmobilesso);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        String clientId = getIntent().getStringExtra("clientId");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);

        // clientId is appended without encoding, and a missing extra puts the literal text null
        // into the URL.
        String url = SSOConfig.baseUrl + "/profile/meclubsignin?clientid=" + clientId;
        webView.setWebViewClient(this.webViewClient);
        webView.loadUrl(url);
        TraceMachine.exitMethod();
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * WebViewClient to handle to callback URI, i.e., mcmobilesso://
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return MCMobileSSOWebView.shouldOverrideUrlLoading(MCMobileSSOWebView.this, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlAsString) {
            URI uri = null;
            try {
                uri = new URI(urlAsString);
            } catch (Exception e) {
                e.getLocalizedMessage();
                // Returning false lets the WebView load a URL that URI cannot parse.
                return false;
            }
            // Rebuilt from the URI parts so that both overloads feed the same Uri-based check.
            Uri url = new android.net.Uri.Builder()
                    .scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .appendPath(uri.getPath())
                    .query(uri.getQuery())
                    .build();
            return MCMobileSSOWebView.shouldOverrideUrlLoading(MCMobileSSOWebView.this, url);
        }
    };

    public static boolean shouldOverrideUrlLoading(MCMobileSSOWebView view, Uri url) {
        // Any other scheme, such as https, is left for the WebView to load normally.
        if (!url.getScheme().equalsIgnoreCase("mcmobilesso")) {
            return false;
        }

        String task = url.getHost();
        String dataBase64 = url.getQuery();

        Intent intent = new Intent();
        intent.putExtra("task", task);
        if (dataBase64 != null) {
            // Drops the first five characters of the query, which for data=XYZ leaves XYZ. The
            // rest is Base64-decoded with default flags and turned into a string in the platform
            // charset, then passed on as the data extra.
            byte[] bytes = Base64.decode(dataBase64.substring(5), 0);
            String jsonStr = new String(bytes);
            intent.putExtra("data", jsonStr);
        }
        // Returning true stops the WebView from trying to load the custom-scheme URL itself.
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
        return true;
    }
}

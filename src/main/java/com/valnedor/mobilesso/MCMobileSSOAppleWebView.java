/*
 * Runs Sign in with Apple inside a WebView and returns the outcome to the calling activity as an
 * Intent result. onCreate reads the client id and redirect URI from resources, stores a random
 * state and loads the authorize URL. The WebViewClient injects a script while the redirect URI
 * loads, and that script hands every form's fields to FormDataBridge through the APPLEJS
 * interface. processFormData checks the state, builds an MCMobileSSOAppleSignInResult and
 * finishes; failures return code 0 with an appleSignInError extra.
 */
package com.valnedor.mobilesso;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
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
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MCMobileSSOAppleWebView extends BaseActivity implements TraceFieldInterface {

    public String authorizeUrl = "https://appleid.apple.com/auth/authorize";

    /**
     * Both are filled from string resources in onCreate, and an empty value aborts sign-in.
     * redirectUri is the substring the client looks for before it injects the form script.
     */
    public String clientId = "", redirectUri = "";
    /**
     * Result code for the failure paths; it equals Activity.RESULT_CANCELED.
     */
    public static final int defaultCode = 0;
    public String scope = "name%20email";

    public WebView webView;

    /** The New Relic trace of this screen, set by the agent. */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
    public FormDataBridge jsBridge;

    /**
     * Holds the state sent with the request so that processFormData can compare it. It is volatile
     * because JavascriptInterface methods are called on a WebView background thread, not on the UI
     * thread.
     */
    private volatile String authState = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("MCMobileSSOAppleWebView");
        try {
            TraceMachine.enterMethod(null, "MCMobileSSOAppleWebView#onCreate", null);
        } catch (NoSuchFieldError error) {
            TraceMachine.enterMethod(null, "MCMobileSSOAppleWebView#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmobilesso);

        clientId = getString(R.string.apple_client_id);
        redirectUri = getString(R.string.apple_redirect_uri);

        // Validate configuration
        if (clientId.isEmpty() || redirectUri.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("appleSignInError", "Invalid configuration");
            setResult(defaultCode, intent);
            finish();
            TraceMachine.exitMethod();
            return;
        }

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Enable communication between JavaScript and the FormDataBridge class
        jsBridge = new FormDataBridge();
        // The name APPLEJS must match window.APPLEJS in jsFunction, or the injected script has
        // nothing to call.
        webView.addJavascriptInterface(jsBridge, "APPLEJS");

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);

        // A fresh UUID is made on each onCreate, so a form posted for an earlier request fails the
        // state check.
        String state = UUID.randomUUID().toString();
        authState = state;
        // Parameters are joined without encoding, so clientId and redirectUri must already be
        // URL-safe. response_mode=form_post makes Apple deliver the fields as a posted form, which
        // is why the bridge reads forms.
        String url = authorizeUrl + "?" +
                "response_type=code+id_token" +
                "&v=1.1.6" +
                "&response_mode=form_post" +
                "&client_id=" + clientId +
                "&scope=" + scope +
                "&state=" + state +
                "&redirect_uri=" + redirectUri;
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
     * WebViewClient that injects the form parser once the redirect URI is loaded
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            // Resources from the redirect URI trigger the injection, but not those on
            // appleid.apple.com. The authorize URL itself carries the redirect URI in its
            // redirect_uri parameter, so without the host test the script would also run there.
            if (url.contains(redirectUri) && !url.contains("https://appleid.apple.com")) {
                view.loadUrl(jsBridge.jsFunction);
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url.contains(redirectUri) && !url.contains(authorizeUrl)) {
                view.loadUrl(jsBridge.jsFunction);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return MCMobileSSOAppleWebView.this.shouldOverrideUrlLoading(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlAsString) {
            URI uri = null;
            try {
                uri = new URI(urlAsString);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            Uri url = new android.net.Uri.Builder()
                    .scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .appendPath(uri.getPath())
                    .query(uri.getQuery())
                    .build();
            return MCMobileSSOAppleWebView.this.shouldOverrideUrlLoading(url);
        }
    };

    /**
     * Always false, so every navigation, including the post to the redirect URI, stays in the
     * WebView where the script can read it.
     */
    private boolean shouldOverrideUrlLoading(Uri url) {
        return false;
    }

    public class FormDataBridge {

        /**
         * Run as a javascript: URL, it walks every form on the page and joins each element as
         * name=value followed by a pipe, such as code=abc|state=xyz|. It then passes that string
         * to processFormData.
         */
        public final String jsFunction = "javascript:function parseForm(e){for(var o=\"\",r=0;r<e.elements.length;r++)o+=e.elements[r].name+\"=\"+e.elements[r].value+\"|\";window.APPLEJS.processFormData(o)}for(var i=0;i<document.forms.length;i++)parseForm(document.forms[i]);";

        @JavascriptInterface
        public void processFormData(String formData) {
            String[] keyValuePairs = formData.split("\\|");

            String state = "", code = "", id_token = "", first_name = "", last_name = "", email = "", user = "";
            for (int i = 0, l = keyValuePairs.length; i < l; i++) {
                // The tests use contains but strip a fixed prefix length, so each pair must start
                // with its key: state=xyz loses six characters and gives xyz. The first matching
                // test wins, and other names are ignored.
                if (keyValuePairs[i].contains("state=")) {
                    state = keyValuePairs[i].substring(6);
                } else if (keyValuePairs[i].contains("code=")) {
                    code = keyValuePairs[i].substring(5);
                } else if (keyValuePairs[i].contains("id_token=")) {
                    id_token = keyValuePairs[i].substring(9);
                } else if (keyValuePairs[i].contains("user=")) {
                    user = keyValuePairs[i].substring(5);
                }
            }

            // An empty stored state or any mismatch ends with an Invalid state error before the
            // user JSON is read.
            if (authState.isEmpty() || !authState.equals(state)) {
                Intent intent = new Intent();
                intent.putExtra("appleSignInError", "Invalid state");
                setResult(defaultCode, intent);
                finish();
                return;
            }

            // The user object is expected to hold email and a name object with firstName and
            // lastName. Because name is read first, a missing name leaves all three empty.
            if (!user.isEmpty()) {
                try {
                    JSONObject jsonUser = new JSONObject(user);
                    JSONObject jsonName = jsonUser.getJSONObject("name");

                    email = jsonUser.getString("email");
                    first_name = jsonName.getString("firstName");
                    last_name = jsonName.getString("lastName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The first argument marks success and is true only when an id_token arrived.
            MCMobileSSOAppleSignInResult result = new MCMobileSSOAppleSignInResult(
                    !id_token.isEmpty(), first_name, last_name, email, id_token
            );

            Intent intent = new Intent();
            intent.putExtra("appleSignInResult", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}

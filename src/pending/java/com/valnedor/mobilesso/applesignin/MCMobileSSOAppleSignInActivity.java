/*
 * Runs Sign in with Apple inside this activity's WebView and hands any configuration failure back
 * to the caller as an activity result. onCreate reads the client id and redirect URI from string
 * resources, installs the page client and the JavaScript bridge, enables scripting, then loads an
 * authorize URL built from those values. onStart and onStop report visibility to the shared
 * AppStateMonitor.
 */
package com.valnedor.mobilesso.applesignin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valnedor.sg.channel8news.R;
import com.newrelic.agent.android.tracing.TraceMachine;

import auth.AppleWebAuthListener;
import monitor.AppStateMonitor;
import tracing.Traceable;
import ui.BaseActivity;

import java.util.UUID;

/**
 * Starts Sign in with Apple in a WebView. Redirect handling goes to AppleSignInWebViewClient, and
 * the posted form reaches AppleSignInHandler through the "APPLEJS" interface.
 */
public class MCMobileSSOAppleSignInActivity extends BaseActivity implements Traceable {

    /**
     * Filled from resources in onCreate and both public, so they read as empty until onCreate
     * runs.
     */
    public String clientId = "", redirectUri = "";
    /**
     * Zero matches Activity.RESULT_CANCELED, so callers see a config failure as a cancelled
     * result.
     */
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.H("MCMobileSSOAppleSignInActivity");
        try {
            TraceMachine.v(null, "MCMobileSSOAppleSignInActivity#onCreate", null);
        } catch (NoSuchFieldError error) {
            TraceMachine.v(null, "MCMobileSSOAppleSignInActivity#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmobilesso);

        clientId = getString(R.string.apple_client_id);
        redirectUri = getString(R.string.apple_redirect_uri);

        // Validate configuration
        if (clientId.isEmpty() || redirectUri.isEmpty()) {
            Intent intent = new Intent();
            // The caller reads the failure reason from the "appleSignInError" extra.
            intent.putExtra("appleSignInError", "Invalid configuration");
            setResult(defaultCode, intent);
            finish();
            TraceMachine.w();
            // finish() does not end onCreate, so this return keeps the empty values from reaching
            // the WebView.
            return;
        }

        WebView webView = findViewById(R.id.webview);
        // The client gets the same redirect URI placed in the query below, so both sides agree on
        // it.
        webView.setWebViewClient(new AppleSignInWebViewClient(
                redirectUri,
                "https://appleid.apple.com/auth/authorize",
                new AppleWebAuthListener(this))
        );

        // Enable communication between JavaScript and the AppleJsInterface
        webView.addJavascriptInterface(new AppleJsInterface(new AppleSignInHandler(this)), "APPLEJS");

        WebSettings webSettings = webView.getSettings();
        // Needed for Apple's page scripts and for the APPLEJS bridge to be callable.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // A new random state for each launch.
        String state = UUID.randomUUID().toString();
        // appendQueryParameter encodes each value, so the spaces in response_type and scope can be
        // written plainly. Apple requires form_post when name or email scope is requested.
        String url = Uri.parse("https://appleid.apple.com/auth/authorize")
                .buildUpon()
                .appendQueryParameter("v", "1.1.6")
                .appendQueryParameter("response_type", "code id_token")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("scope", "name email")
                .appendQueryParameter("state", state)
                .appendQueryParameter("response_mode", "form_post")
                .build()
                .toString();

        // Loaded last, after the client and interface are set, so the first page already sees
        // both.
        webView.loadUrl(url);
        TraceMachine.w();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop.
        AppStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppStateMonitor.getInstance().activityStopped();
    }

}

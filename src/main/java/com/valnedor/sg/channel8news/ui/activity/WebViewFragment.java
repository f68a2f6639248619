/*
 * Shows one web page inside a fragment. initView reads a target URL, inline HTML, a header title
 * and a URL-loading mode from the fragment arguments, then attaches the WebView to two nested
 * client classes. WebViewClientExt decides which navigations leave the WebView, and MyChromeClient
 * adds pop-up windows as extra WebViews in the same parent layout. Loading happens in
 * reloadWebView, which onResumeEx calls once the last load is more than a minute old. onDestroyEx
 * stops and destroys the WebView and clears the field.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

public class WebViewFragment extends BaseFragment {

    WebView appView;
    WebViewClientExt webViewClientExt=null;
    Bundle extra;
    /**
     * canScrollVertically and canScrollHorizontally treat any negative direction as up or left and
     * any other value, including this 0, as down or right.
     */
    private static final int DOWN_RIGHT=0;
    private static final int UP_LEFT=-1;
    private String gotourl = "";
    private String htmldata = "";
    /**
     * Mode read from the arguments, defaulting to 0. A value of 1 opens other links in a new
     * WebViewActivity, 2 hands them to an external viewer, and any other value lets this WebView
     * load them itself.
     */
    int overrideURLLoading = 0;
    int tabno;
    String title = "";

    /**
     * Time in milliseconds of the last reloadWebView call. Starting at 0 makes the first
     * onResumeEx load the page at once.
     */
    long lastDownloadedDatetime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView(), so it must run after onCreateView has returned the inflated
        // layout.
        initView();
    }

    @Override
    public void initView() {

        // WebView content debugging is switched on only for debuggable builds, and only on API 19
        // or later, where the static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mainView = getView();

        // Assumes the fragment was created with an arguments Bundle. A missing key yields a null
        // string, which reloadWebView checks before loading.
        htmldata = getArguments().getString(Const.DATA_HTMLDATA);
        gotourl = getArguments().getString(Const.DATA_URL);
        title = getArguments().getString(Const.DATA_HEADER_TITLE);
        overrideURLLoading = getArguments().getInt(Const.DATA_OVERRIDEURLLOADING, 0);

        AppLog.log("overrideURLLoading::" + overrideURLLoading + ", gotourl::" + gotourl);
        Log.i("debugdes","gotourl:"+gotourl);

        webViewClientExt= new WebViewClientExt();
        appView = (WebView) mainView.findViewById(R.id.webview);
        appView.setWebViewClient(webViewClientExt);
        appView.setWebChromeClient(new MyChromeClient());



        WebSettings webViewSettings = appView.getSettings();
        // Together with multiple-window support, this sends window.open and target=_blank links to
        // MyChromeClient.onCreateWindow instead of loading them in this view.
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setSupportMultipleWindows(true);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setPluginState(WebSettings.PluginState.ON);
        webViewSettings.setUserAgentString(appView.getSettings().getUserAgentString() + " " +getText(R.string.user_agent_suffix));
        webViewSettings.setAppCacheEnabled(true);
        webViewSettings.setJavaScriptEnabled(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources on https pages are blocked and third-party
            // cookies are accepted for this view.
            webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(appView, true);

        }

        appView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Keep the parent from stealing touch events while the WebView can still scroll
        appView.setOnTouchListener((v, event) -> {

            if ((v != null) && (v.getParent() != null)) {
                if (v.canScrollVertically(UP_LEFT) || v.canScrollVertically(DOWN_RIGHT)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (v.canScrollHorizontally(UP_LEFT) || v.canScrollHorizontally(DOWN_RIGHT)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the WebView still handle the event after its parent has
                // been told not to intercept it.
                return false;
            }
            return true;
        });

    }

    private class WebViewClientExt extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView on its current page because the app handled the
            // URL; false lets the WebView load it.
            boolean handled = false;

            if (url.equals(gotourl)) {
                // This is my web site, so do not override; let my WebView load the page

            } else if (url.length() > 9 && url.substring(0, 9).equals("intent://")) {

                AppLog.log("url:" + url);

                String packagename = "";
                try {

                    String[] arr = url.substring(9).split(";");
                    String data = arr[0].substring(0, arr[0].indexOf("#"));
                    String scheme = arr[1].substring(arr[1].indexOf("=") + 1);
                    packagename = arr[2].substring(arr[2].indexOf("=") + 1);

                    AppLog.log("data:" + data);
                    AppLog.log("scheme:" + scheme);
                    AppLog.log("packagename:" + packagename);

                    Intent launchHook = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://" + data));
                    launchHook.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(launchHook);
                } catch (Exception e) {
                    // packagename keeps whatever was parsed before the failure, so it stays "" if
                    // parsing stopped earlier. Any failure to open the store page is ignored.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                    } catch (Exception ee) {
                    }
                }
                // Intent links are always consumed here, whether or not either launch succeeded.
                handled = true;
            } else {
                AppLog.log("shouldOverrideUrlLoading::"+url);
                if(overrideURLLoading == 1) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(Const.DATA_URL,url);

                    // The new activity gets the header title only when one was passed in and is
                    // not empty.
                    if (title != null && !title.equals(""))
                        intent.putExtra(Const.DATA_HEADER_TITLE, title);

                    startActivity(intent);
                    handled = true;

                }else if(overrideURLLoading == 2) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Mode 2 consumes the URL even when no app could open it; the exception is
                    // only printed.
                    handled = true;
                }
            }

            return handled;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the progress indicator that reloadWebView started.
            stopProgressBar();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            handler.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");

        }
    }

    class MyChromeClient extends WebChromeClient
    {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            AppLog.log("onCreateWindow");


            // The pop-up gets JavaScript and zoom but none of appView's other settings. It shares
            // this chrome client, so its own pop-ups and closes come back here, and its links
            // follow the same WebViewClientExt rules.
            WebView newWebView = new WebView(getActivity());
            newWebView.getSettings().setJavaScriptEnabled(true);
            newWebView.getSettings().setSupportZoom(true);
            newWebView.getSettings().setBuiltInZoomControls(true);
            newWebView.setWebViewClient(new WebViewClientExt());
            newWebView.setWebChromeClient(this);
            newWebView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            ((ViewGroup) appView.getParent()).addView(newWebView);
            newWebView.requestFocus();
            // Passing the new view back through the transport message lets WebView load the
            // requested page into it. Returning true reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onCloseWindow(WebView view) {
            AppLog.log("onCloseWindow");
            ((ViewGroup) view.getParent()).removeView(view);
            // The closing view is removed from its layout before being destroyed, so no destroyed
            // WebView stays attached.
            view.destroy();
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AppLog.log("onJsAlert::JsResult::"+result);
            // Alerts are confirmed at once without a dialog, so page scripts continue straight
            // away.
            result.confirm();
            return true ;
        }


    }

    private void reloadWebView() {

        try {

            Log.i("debugdes","reloadWebView gotourl:"+gotourl);

            startProgressBar();
            // The timestamp is set before loading, so a load that throws still counts for the
            // one-minute check. A URL takes precedence over inline HTML, and if both are null or
            // empty nothing is loaded.
            lastDownloadedDatetime = System.currentTimeMillis();
            if (gotourl != null && !gotourl.equals(""))
                appView.loadUrl(gotourl);
            else if(htmldata != null && !htmldata.equals(""))
                appView.loadDataWithBaseURL("https://www.news.example/",htmldata, null, "utf-8",null);
        } catch (Exception e) {

        }
    }


    @Override
    public void onResumeEx() {
        // With a last load at 100000 ms, a resume at 150000 skips the reload because 160000 is not
        // below it, while a resume at 170000 reloads.
        if((lastDownloadedDatetime + 1000 * 60) < System.currentTimeMillis())
            reloadWebView();
    }

    @Override
    public void onDestroyEx() {

        try {

            if (appView != null){
                // Loading is stopped before destroy, and the field is nulled so later calls see no
                // view.
                appView.stopLoading();
                appView.destroy();
            }

            appView = null;

        } catch (Exception e) {
        }
    }

    @Override
    public void onPauseEx() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation only for logging; the page is not reloaded on rotation.
        AppLog.log("onConfigurationChanged::orientation::"+getResources().getConfiguration().orientation);
    }

    @Override
    public String getFragmentClassName() {
        return WebViewFragment.class.getName();
    }


}

package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

public class HomeWebViewFragment extends BaseFragment {
	WebView appView;
	Bundle extra;
	int tabno;
	WebViewClientExt webViewClientExt = null;

	private String gotourl = "";
	private String htmldata = "";
	int overrideURLLoading = 0;
	String title = "";
	
	long lastDownloadedDatetime = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_browser, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		mainView = getView();

		// Arguments must be set; a missing URL or HTML string comes back null and is handled in
		// reloadWebView, and the mode defaults to 0.
		htmldata = getArguments().getString(Const.DATA_HTMLDATA);
		gotourl = getArguments().getString(Const.DATA_URL);
		title = getArguments().getString(Const.DATA_HEADER_TITLE);
		overrideURLLoading = getArguments().getInt(Const.DATA_OVERRIDEURLLOADING, 0);
		AppLog.log("overrideURLLoading::"+overrideURLLoading + ", gotourl::"+gotourl);
		
		webViewClientExt = new WebViewClientExt(); 
		appView = (WebView)mainView.findViewById(R.id.webview);
		appView.setWebViewClient(webViewClientExt);
		
		WebSettings webViewSettings = appView.getSettings();
		webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewSettings.setSupportMultipleWindows(true);
		webViewSettings.setJavaScriptEnabled(true);
		webViewSettings.setBuiltInZoomControls(true);
		webViewSettings.setPluginState(WebSettings.PluginState.ON);
		// Appends the app suffix to the default user agent instead of replacing it.
		webViewSettings.setUserAgentString(appView.getSettings().getUserAgentString() + " " + getText(R.string.user_agent_suffix));
		appView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	private void reloadWebView() {
		try {
			startProgressBar();
			// The URL takes precedence over inline HTML; when both are null or empty, nothing is
			// loaded.
			if (gotourl!=null && !gotourl.equals("")) {
				appView.loadUrl(gotourl);
			} else if (htmldata!=null && !htmldata.equals("")) {
				appView.loadDataWithBaseURL("https://www.newsportal.example/", htmldata, null, "utf-8",null);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onResumeEx() {
		// reload only when time set is achieved
		if ((lastDownloadedDatetime + 60000L) < System.currentTimeMillis()) {
			lastDownloadedDatetime = System.currentTimeMillis();
			reloadWebView();
		}
	}

	@Override
	public void onDestroyEx() {
		try {
			if (appView!=null) {
				// Loading stops before the view is destroyed; nulling the field makes onPauseEx
				// skip the view afterwards.
				appView.stopLoading();
				appView.destroy();
			}
			appView = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onPauseEx() {
		// Stop the progress bar when the user move out of app
		try {
			if (appView!=null){ 
				appView.stopLoading();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClickEvent(View v) {
	}

	@Override
	public void refresh() {
	}
	
	private class WebViewClientExt extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Only an exact match with the starting URL loads in place unconditionally; any other
			// URL goes through the rules below.
			if (url.equals(gotourl)) {
				return false;
			} else if (url.length()>9 && url.substring(0, 9).equals("intent://")){
				AppLog.log("url:"+url);
				String packagename = "";
				try {
					String[] arr = url.substring(9).split(";");
					String data = arr[0].substring(0, arr[0].indexOf("#"));
					String scheme = arr[1].substring(arr[1].indexOf("=")+1);
					packagename = arr[2].substring(arr[2].indexOf("=")+1);
					AppLog.log("data:"+data);
					AppLog.log("scheme:"+scheme);
					AppLog.log("packagename:"+packagename);

					Intent launchHook = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme +"://"+ data));
					startActivity(launchHook);
				} catch (Exception e) {
					// app not available, open its store page instead
					try {
						Intent market = new Intent(Intent.ACTION_VIEW,
								 Uri.parse("market://details?id=" + packagename));
						startActivity(market);
					} catch (Exception e2) {
					}
				}
				return true;
			} else {
				AppLog.log("shouldOverrideUrlLoading::"+url);
				// Mode 1 passes the URL and, if present, the header title to a new
				// WebViewActivity. Mode 2 hands the URL to whatever app handles it. Other modes
				// fall through and return false.
				if (overrideURLLoading==1) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra(Const.DATA_URL, url);
					if (title!=null && !title.equals(""))
						intent.putExtra(Const.DATA_HEADER_TITLE, title);
					startActivity(intent);
					return true;
				} else if (overrideURLLoading==2) {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}
			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Ends the progress bar started in reloadWebView.
			stopProgressBar();
		}
		
		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			// the credentials go only to the host of the page this fragment loaded
			if (gotourl!=null && host.equals(Uri.parse(gotourl).getHost())) {
				handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
			} else {
				handler.cancel();
			}
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	
		AppLog.log("onConfigurationChanged::orientation::"+getResources().getConfiguration().orientation);
	}
	
	@Override
	public String getFragmentClassName() {
		return HomeWebViewFragment.class.getName();
	}

}

/*
 * Shows the article's comment plugin by filling the bundled fbcomment.html template with the app
 * id and the article link, then loading it into a WebView that is built in code and added to
 * panel_webview. Page scripts may open new windows; each one becomes a child WebView in the same
 * panel, and the main view stays hidden until the page closes that child. A logon flag kept in the
 * API manager decides whether the logout button shows. It is set when any page finishes on the
 * login-success URL and cleared on logout. The page is reloaded on every resume and after each
 * logout.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

import java.io.InputStream;

public class FBCommentWebViewActivity extends BaseFragmentActivity {
	private WebView childView = null;
	private WebView webView;
	String htmldata = "";
	LinearLayout parentLayout = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// show the progress indicator in the title bar
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		// The progress feature is requested before setContentView, because Window.requestFeature
		// throws once content has been set.
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		setContentView(R.layout.activity_fbcomment);

		// The article extra is required: its link fills the template and its title fills the
		// header.
		ArticleObj artObj = (ArticleObj)getIntent().getSerializableExtra(Const.DATA_ARTICLE_OBJ);
		// Any failure while reading or filling the template is swallowed, and htmldata stays "",
		// so reloads then load an empty document.
		try {
			InputStream is = getAssets().open("fbcomment.html");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// Decodes with the platform default charset, which is UTF-8 on Android.
			String data = new String(buffer);
			data = data.replace("%FBAPPID%", getText(R.string.fbappid));
			// The link is HTML-encoded so characters such as & or quotes cannot break the
			// template's markup, e.g. "a?x=1&y=2" becomes "a?x=1&amp;y=2".
			htmldata = data.replace("%HTMLURL%", TextUtils.htmlEncode(artObj.link));
		} catch (Exception e) {
		}

		TextView art_title = (TextView)findViewById(R.id.art_title);
		art_title.setText(artObj.title);
		
		webView = new WebView(this);
		webView.setLayoutParams(getLayoutParams());
		webView.setWebViewClient(new FaceBookClient());
		webView.setWebChromeClient(new MyChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		// Both window settings are needed for a script's window.open to reach
		// MyChromeClient.onCreateWindow; without multiple-window support that callback is not
		// called.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		
		parentLayout = (LinearLayout)findViewById(R.id.panel_webview);
		parentLayout.addView(webView);

		findViewById(R.id.btn_fb).setOnClickListener(this);
		// The button is visible only while the API manager reports a logged-on session.
		findViewById(R.id.btn_fb).setVisibility(appEx.getAPIManager().isFBLogon()?View.VISIBLE:View.GONE);

		findViewById(R.id.header).setOnClickListener(this);
	}
	
	private LinearLayout.LayoutParams getLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	private class FaceBookClient extends WebViewClient {
		/**
		 * Returning false keeps every navigation inside the WebView that started it; the override
		 * only logs.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			AppLog.log("REQUEST URL::"+url);
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			AppLog.log("onPageFinished::"+url);
			// indexOf(...)==0 is a prefix test, so the login-success page matches with any query
			// string. Popups use this client too, so a login finished in a child window is
			// detected here as well.
			if (url.indexOf("https://m.facebook.com/plugins/login_success.php")==0 ) {
				appEx.getAPIManager().seFBLogon(true);
				findViewById(R.id.btn_fb).setVisibility(View.VISIBLE);
			}
		}
	}

	private void reloadWebView() {
		try {
			Log.i("debugdes", "hereB");
			// The base URL gives the inline HTML that origin and resolves its relative URLs
			// against it; a null MIME type is treated as text/html.
			webView.loadDataWithBaseURL("https://www.newsportal.example/", htmldata, null, "utf-8",null);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onResumeEx() {
		reloadWebView();
	}

	@Override
	public void onDestroyEx() {
	}

	@Override
	public void onPauseEx() {
	}
	
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_fb:
			// Logs out first, then reloads so the plugin renders again for a logged-out user.
			logoutFacebook();
			reloadWebView();
			break;
		case R.id.header:
			onBackPressed();
			break;
		}
	}

	public void logoutFacebook() {
		
		AppLog.log("callFacebookLogout::");

		try {
			// The SDK is initialised before LoginManager is used. SDK errors are only printed, and
			// the local flag and button are cleared either way.
			FacebookSdk.sdkInitialize(getApplicationContext());
			LoginManager.getInstance().logOut();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		appEx.getAPIManager().seFBLogon(false);
		findViewById(R.id.btn_fb).setVisibility(View.GONE);
	}
		
	final class MyChromeClient extends WebChromeClient {
		   @Override
		   public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) { 
				AppLog.log("onCreateWindow");

		    childView = new WebView(FBCommentWebViewActivity.this);
			   childView.getSettings().setJavaScriptEnabled(true);
			   childView.getSettings().setSupportZoom(true);
			   childView.getSettings().setBuiltInZoomControls(true);
			   childView.setWebViewClient(new FaceBookClient());
		    childView.setWebChromeClient(this);
		    childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		    parentLayout.addView(childView);

		   childView.requestFocus();
		    
		    // Hiding the main view lets the popup fill the panel.
		    webView.setVisibility(View.GONE);
		    
		    WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
		    transport.setWebView(childView);
		    resultMsg.sendToTarget();

		    return true;
		   }

		   @Override
		   public void onProgressChanged(WebView view, int newProgress) {
			   AppLog.log("onProgressChanged::"+newProgress);
		   }

		   @Override
		   public void onCloseWindow(WebView window) {
				AppLog.log("onCloseWindow");

			   // Removes the last child of the panel, which is the most recently added popup.
			   parentLayout.removeViewAt(parentLayout.getChildCount()-1);
		    childView = null;
			   webView.setVisibility(View.VISIBLE);
		    webView.requestFocus();
		   }

		   @Override
		   public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		    AppLog.log("onJsAlert::JsResult::"+result);
		    // Confirming at once settles the alert without showing a dialog, so the page script
		    // continues.
		    result.confirm();
		    return true;
		   }
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void refresh() {
	}
	
	@Override
	public String getActivityClassName() {
		return FBCommentWebViewActivity.class.getName();
	}
}

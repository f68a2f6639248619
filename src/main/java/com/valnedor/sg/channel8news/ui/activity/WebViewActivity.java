/*
 * Shows web content in a WebViewFragment under a header whose text comes from DATA_HEADER_TITLE.
 * The URL and HTML extras, with null turned into "", go to the fragment as arguments. A tap on the
 * header acts as back. When the activity was opened with the notification flag, going back first
 * starts ContainerActivity and then finishes.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

public class WebViewActivity extends  BaseFragmentActivity {

	private boolean notification = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		
		// Turns on WebView remote debugging only for builds marked debuggable, on API 19 and
		// above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    WebView.setWebContentsDebuggingEnabled(
		            (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		
		String title = getIntent().getStringExtra(Const.DATA_HEADER_TITLE);
		TextView hearder = (TextView)findViewById(R.id.header_text);
		hearder.setText(title);
		findViewById(R.id.header).setOnClickListener(this);
		
		String gotourl  = getIntent().getStringExtra(Const.DATA_URL);
		if(gotourl == null) gotourl = "";

		String htmldata  = getIntent().getStringExtra(Const.DATA_HTMLDATA);
		if(htmldata == null) htmldata = "";

		notification = getIntent().getBooleanExtra(Const.DATA_NOTIFICATION, false);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
		// Adds the fragment only when the container is empty, so a fragment restored by the
		// manager is not joined by a second copy.
		if (fragment_content == null) {

			Fragment f = new WebViewFragment();
			Bundle args = new Bundle();
			args.putString(Const.DATA_URL, gotourl);
			args.putString(Const.DATA_HTMLDATA, htmldata);
			f.setArguments(args);

			ft.add(R.id.fragment_content, f);
			ft.commit();
		}
	
	}
	
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header:
			onBackPressed();
			break;

		default:
			break;
		}
		
	}



	@Override
	public void onBackPressed() {
		// Set from DATA_NOTIFICATION in onCreate.
		if(notification){
			Intent startActivity = new Intent(this, ContainerActivity.class);
			startActivity(startActivity);
		}
		finish();
	}

	@Override
	public void onResumeEx() {
	}

	@Override
	public void onDestroyEx() {
		// Calls finish from the destroy hook.
		finish();
		
	}

	@Override
	public void onPauseEx() {
	}

	@Override
	public void refresh() {
	}
	
	@Override
	public String getActivityClassName() {
		return WebViewActivity.class.getName();
	}
	
}

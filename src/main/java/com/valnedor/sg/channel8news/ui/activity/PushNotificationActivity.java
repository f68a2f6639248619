/*
 * Shows the push-notification settings screen: a header whose text comes from the launching
 * intent's DATA_HEADER_TITLE extra, and a SettingFragmentAlert in the fragment_content container.
 * Tapping the header or pressing back finishes the activity.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

public class PushNotificationActivity extends BaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.push_notification_setting);
		
		String title = getIntent().getStringExtra(Const.DATA_HEADER_TITLE);
		TextView hearder = (TextView) findViewById(R.id.header_text);
		hearder.setText(title);
		// Header taps reach onClickEvent, where the header id finishes the activity.
		findViewById(R.id.header).setOnClickListener(this);

		FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
		// The fragment manager restores an existing fragment when the activity is recreated, so a
		// new one is added only when the container is empty, which avoids a duplicate.
		Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
        if(fragment_content==null)
        {
        	ft.add(R.id.fragment_content, new SettingFragmentAlert(this));
        	ft.commit();
        }
		
	}
	@Override
	public void onBackPressed(){
		finish();
	}
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.header :
				finish();
				break;

			default :
				break;
		}
	}

	@Override
	public void onResumeEx() {
		
	}

	@Override
	public void onDestroyEx() {
		
	}

	@Override
	public void onPauseEx() {
		
	}

	@Override
	public void refresh() {
		
	}
	
	@Override
	public String getActivityClassName() {
		return null;
	}
}

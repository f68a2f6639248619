/*
 * Hosts a single FontSizeFragment in fragment_content behind a header bar; tapping the header or
 * pressing back closes the screen.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.valnedor.sg.channel8news.R;

public class FontSizeActivity extends BaseFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_fontsize);
		findViewById(R.id.header).setOnClickListener(this);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
		// A fragment is added only when none exists yet, so a recreated activity reuses the
		// restored one instead of stacking a second.
		if (fragment_content == null) {
			ft.add(R.id.fragment_content, new FontSizeFragment());
			ft.commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Calls finish directly rather than the superclass back handling.
		finish();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header:
			finish();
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
		return FontSizeActivity.class.getName();
	}

}

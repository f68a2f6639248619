/*
 * Shows the settings list and forwards each option row's click to the listener it was given, which
 * SettingActivity supplies as itself, while handling the radio toggle on its own. initView runs
 * from onActivityCreated, after onCreateView has inflated the layout, and stores that view in
 * mainView. menuClick and onResumeEx then use mainView. menuClick and tabletRequest change only
 * row highlighting.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.valnedor.sg.channel8news.R;

public class SettingFragment extends BaseFragment {

	/**
	 * When set, onResumeEx highlights the about row.
	 */
	boolean tabletRequest = false;
	/**
	 * Receives clicks from all eight option rows; stays null when the no-argument constructor is
	 * used.
	 */
	View.OnClickListener listener = null;

	/**
	 * No-argument form, which the framework uses when it recreates the fragment.
	 */
	public SettingFragment() {

	}

	/**
	 * Form used by SettingActivity, taking the listener for the option rows.
	 */
	@SuppressLint("ValidFragment")
	public SettingFragment(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout parameters from XML are not applied.
		return inflater.inflate(R.layout.fragment_setting, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		// getView is non-null only after onCreateView, which is why this runs from
		// onActivityCreated.
		mainView = getView();

		mainView.findViewById(R.id.about_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.regulations_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.privacy_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.changefont_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.push_notification_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.contactus_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.submitnews_layout).setOnClickListener(listener);
		mainView.findViewById(R.id.dl_articles_layout).setOnClickListener(listener);

		// The toggle starts in step with the radio's current state; its clicks go to this
		// fragment's onClickEvent, not to the row listener.
		boolean isPlaying = appEx.isRadioPlaying();
		ToggleButton toggle = (ToggleButton) mainView.findViewById(R.id.toggle);
		toggle.setChecked(isPlaying);
		toggle.setOnClickListener(this);

	}

	public void setTabletRequest(boolean tabletRequest) {
		this.tabletRequest = tabletRequest;
	}

	/**
	 * Resets all eight rows to the plain background, then marks the row with the given id; id must
	 * be a view inside mainView.
	 */
	public void menuClick(int id) {
		mainView.findViewById(R.id.about_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.regulations_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.privacy_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.changefont_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.push_notification_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.contactus_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.submitnews_layout).setBackgroundResource(R.drawable.panel_white_noborder);
		mainView.findViewById(R.id.dl_articles_layout).setBackgroundResource(R.drawable.panel_white_noborder);

		mainView.findViewById(id).setBackgroundResource(R.drawable.panel_blue_noborder);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {

		case R.id.toggle:
			ToggleButton toggle = (ToggleButton) v;
			// Checking starts the stream, records an analytics event and shows a notice;
			// unchecking stops it. The checked state is then set explicitly to match.
			if (toggle.isChecked()) {
				AnalyticsManager.getInstance(appEx).track(26, "", "", "", "");
				appEx.playRadio("http://stream.example/958fm.android");
				Toast.makeText(getActivity(), R.string.playradio_prompt, Toast.LENGTH_SHORT).show();
				toggle.setChecked(true);
			} else {
				appEx.stopRadio();
				toggle.setChecked(false);
			}
			break;
		}
	}

	@Override
	public void onResumeEx() {
		if (tabletRequest) {
			mainView.findViewById(R.id.about_layout).setBackgroundResource(R.drawable.panel_blue_noborder);
		}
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
	public String getFragmentClassName() {
		return SettingFragment.class.getName();
	}

	/**
	 * Handled the same way as in SettingActivity: request code 2 turns the picked URI into a file
	 * path and emails it, and a missing path sends the email without an attachment.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			String attachmentFile = null;
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (cursor.moveToFirst() && columnIndex >= 0) {
						attachmentFile = cursor.getString(columnIndex);
					}
				} finally {
					cursor.close();
				}
			}
			submitNews(attachmentFile);
		}
	}

	/**
	 * Same email intent as SettingActivity.submitNews, started from the fragment; a missing mail
	 * app is only logged.
	 */
	private void submitNews(String attachment) {

		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString(R.string.submitnews_email_to) });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.submitnews_email_subject));
		i.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.submitnews_email_message));
		if (attachment != null && !attachment.equals("")) {
			Uri uri = Uri.parse("file://" + attachment);
			i.putExtra(Intent.EXTRA_STREAM, uri);
		}
		try {
			startActivity(Intent.createChooser(i, getString(R.string.email_title)));
		} catch (android.content.ActivityNotFoundException ex) {
			AppLog.log("android.content.ActivityNotFoundException :: " + ex.getMessage());
		}
	}

}

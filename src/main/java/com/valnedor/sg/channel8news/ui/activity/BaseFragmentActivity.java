package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velneria.channel8news.application.ApplicationEx;

/**
 * The screens of the legacy app: each gets the application, hears the clicks of the views it
 * hands itself to, and has its resume, pause and destroy steps called after the platform's own.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
	protected ApplicationEx appEx;
	/** Raised when the screen's page is to be reported once more; the screens lower it as they report. */
	protected boolean needTrack = true;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appEx = (ApplicationEx) getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeEx();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseEx();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onDestroyEx();
	}

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	/** Offers the text and link to the apps that share. */
	public void shareTextUrl(String subject, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, subject);
		share.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(share, subject));
	}

	public abstract void onResumeEx();

	public abstract void onPauseEx();

	public abstract void onDestroyEx();

	public void onClickEvent(View v) {
	}

	/** Shows the screen's data again (an image it waited for has come). */
	public void refresh() {
	}

	public abstract String getActivityClassName();
}

package com.valnedor.sg.channel8news.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velneria.channel8news.application.ApplicationEx;

/**
 * The fragments of the legacy app's screens: each gets the application, keeps its view in
 * mainView, hears the clicks of the views it hands itself to, and has its resume, pause and
 * destroy steps called after the platform's own.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected ApplicationEx appEx;
	protected View mainView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		appEx = (ApplicationEx) context.getApplicationContext();
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeEx();
	}

	@Override
	public void onPause() {
		super.onPause();
		onPauseEx();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		onDestroyEx();
	}

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	public abstract void initView();

	public abstract void onResumeEx();

	public abstract void onPauseEx();

	public abstract void onDestroyEx();

	public void onClickEvent(View v) {
	}

	/** Shows the fragment's data again. */
	public void refresh() {
	}

	public abstract String getFragmentClassName();
}

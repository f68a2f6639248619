package com.valnedor.sg.channel8news.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valnedor.sg.channel8news.R;
import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.util.Const;

/**
 * The fragments of the legacy app's screens: each gets the application, keeps its view in
 * mainView, hears the clicks of the views it hands itself to, and has its resume, pause and
 * destroy steps called after the platform's own.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected ApplicationEx appEx;
	protected View mainView;
	protected ProgressBar progressBar;
	protected AdManagerAdView stickyBottomAdView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		appEx = (ApplicationEx) context.getApplicationContext();
	}

	/** Loads the banner ad that the fragment's bottom ad panel shows. */
	protected void showStickyBottomAdBanner() {
		stickyBottomAdView = new AdManagerAdView(requireContext());
		stickyBottomAdView.setAdUnitId(Const.ADMOD_UNITID_BANNERAD);
		stickyBottomAdView.setAdSizes(AdSize.BANNER);
		stickyBottomAdView.loadAd(new AdManagerAdRequest.Builder().build());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewGroup panel = view.findViewById(R.id.bottomadvpanel);
		if (stickyBottomAdView != null && panel != null) panel.addView(stickyBottomAdView);
	}

	/** The progress bar of the fragment's view is shown until stopProgressBar. */
	protected synchronized void startProgressBar() {
		if (progressBar == null && mainView != null)
			progressBar = (ProgressBar) mainView.findViewById(R.id.progress);
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
	}

	protected synchronized void stopProgressBar() {
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
		progressBar = null;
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

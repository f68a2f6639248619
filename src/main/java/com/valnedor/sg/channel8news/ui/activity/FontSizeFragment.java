/*
 * Lets the user pick among three text sizes stored in the API manager as ids 0 (small), 1 (medium)
 * and 2 (large). It reads the stored id to place a tick, and each row tap saves the new id and
 * moves the tick at once.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnedor.sg.channel8news.R;

public class FontSizeFragment extends BaseFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root layout params are not applied against
		// the container.
		return inflater.inflate(R.layout.fragment_fontsize, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		// getView is only non-null after onCreateView, which is why this runs from
		// onActivityCreated.
		mainView = getView();
		mainView.findViewById(R.id.small_layout).setOnClickListener(this);
		mainView.findViewById(R.id.medium_layout).setOnClickListener(this);
		mainView.findViewById(R.id.large_layout).setOnClickListener(this);
		updateTick(appEx.getAPIManager().getFontSizeId());
	}
	
	private void updateTick(int selectedFontId) {
		// Exactly one tick is shown for ids 0 to 2; any other id leaves the ticks as inflated.
		switch(selectedFontId) {
		case 0:
			// INVISIBLE rather than GONE keeps each tick's space, so rows do not shift when the
			// selection changes.
			mainView.findViewById(R.id.icon_tick_small).setVisibility(View.VISIBLE);
			mainView.findViewById(R.id.icon_tick_medium).setVisibility(View.INVISIBLE);
			mainView.findViewById(R.id.icon_tick_large).setVisibility(View.INVISIBLE);
			break;
		case 1:
			mainView.findViewById(R.id.icon_tick_small).setVisibility(View.INVISIBLE);
			mainView.findViewById(R.id.icon_tick_medium).setVisibility(View.VISIBLE);
			mainView.findViewById(R.id.icon_tick_large).setVisibility(View.INVISIBLE);
			break;
		case 2:
			mainView.findViewById(R.id.icon_tick_small).setVisibility(View.INVISIBLE);
			mainView.findViewById(R.id.icon_tick_medium).setVisibility(View.INVISIBLE);
			mainView.findViewById(R.id.icon_tick_large).setVisibility(View.VISIBLE);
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
	public void onClickEvent(View v) {
		// Saves before updating the display, e.g. tapping the medium row stores 1 and shows only
		// the medium tick.
		switch(v.getId()) {
		case R.id.large_layout:
			appEx.getAPIManager().setFontSizeId(2);
			updateTick(2);
			break;
		case R.id.medium_layout:
			appEx.getAPIManager().setFontSizeId(1);
			updateTick(1);
			break;
		case R.id.small_layout:
			appEx.getAPIManager().setFontSizeId(0);
			updateTick(0);
			break;
		}
	}
	
	@Override
	public String getFragmentClassName() {
		return FontSizeFragment.class.getName();
	}
}

package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.valnedor.sg.channel8news.R;
import com.velneria.channel8news.util.Const;

import java.util.Arrays;

/**
 * A list of the legacy screens (fragment_listing): while resumed it hears the loaded events of
 * its feeds and shows its data again on them, and fetches each of its feeds that is older than
 * ten minutes.
 */
abstract class ListingFragment extends BaseFragment {
	private final boolean ownFeedsOnly;
	private final String[] loadedEvents;

	/**
	 * @param ownFeedsOnly whether a loaded event counts only when its Const.DATA_FEEDURL is one of
	 *                     the fragment's feeds
	 * @param loadedEvents the events on which the fragment's data is shown again
	 */
	ListingFragment(boolean ownFeedsOnly, String... loadedEvents) {
		this.ownFeedsOnly = ownFeedsOnly;
		this.loadedEvents = loadedEvents;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_listing, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		mainView = getView();
		initData();
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		listView.setAdapter(createAdapter());
	}

	/** Reads the objects the fragment shows (its arguments or the API manager's). */
	void initData() {
	}

	/** Makes the list's adapter, keeping it to hand the data to in refresh. */
	abstract ListAdapter createAdapter();

	/** The URLs of the feeds the fragment shows; a null one is skipped. */
	abstract String[] getFeedURLs();

	/** Fetches the feed at feedurl. */
	abstract void requestFeed(String feedurl);

	static boolean isTablet() {
		return Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet");
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter();
		for (String event : loadedEvents)
			filter.addAction(event);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		for (String feedurl : getFeedURLs()) {
			if (feedurl != null && appEx.getAPIManager().isRequestFeed(feedurl, 600000L)) {
				startProgressBar();
				requestFeed(feedurl);
			}
		}
	}

	@Override
	public void onPauseEx() {
		requireContext().unregisterReceiver(receiver);
	}

	@Override
	public void onDestroyEx() {
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			stopProgressBar();
			if (Arrays.asList(loadedEvents).contains(intent.getAction()) && (!ownFeedsOnly
					|| Arrays.asList(getFeedURLs()).contains(intent.getStringExtra(Const.DATA_FEEDURL))))
				refresh();
		}
	};
}

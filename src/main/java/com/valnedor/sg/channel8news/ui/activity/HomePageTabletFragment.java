package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.valnedor.sg.channel8news.R;
import com.velneria.channel8news.adapter.NewsListingBoxLayoutTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.HomePageObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The home tab on tablets: the home page feed's recommended articles, several a row. The feed
 * is fetched again when it is older than ten minutes.
 */
public class HomePageTabletFragment extends BaseFragment {
	NewsListingBoxLayoutTabletAdapter tabletAdapter = null;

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
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		tabletAdapter = new NewsListingBoxLayoutTabletAdapter(appEx, this, null);
		tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
		listView.setAdapter(tabletAdapter);
	}

	@Override
	public void refresh() {
		HomePageObj homePageObj = appEx.getAPIManager().getHomePageObj();
		List<ArticleObj> list = homePageObj == null ? null : homePageObj.recommended_news;
		tabletAdapter.setDataSet(list);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_HOMEPAGE_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		String feedurl = appEx.getAPIManager().getHomePageFeedURL();
		if (feedurl != null && appEx.getAPIManager().isRequestFeed(feedurl, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestHomePageFeed(feedurl, true);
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
			if (intent.getAction().equals(Const.EVENT_HOMEPAGE_LOADED))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return HomePageTabletFragment.class.getName();
	}
}

/*
 * Gives ListingFragment one feed, the API manager's home page feed URL, and a tablet adapter for
 * it. On each resume ListingFragment calls refresh and then requestFeed if that feed is stale. Its
 * receiver calls refresh on every home page loaded event, whatever feed URL the event carries,
 * because false is passed up.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsListingBoxLayoutTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.HomePageObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The home tab on tablets: the home page feed's recommended articles, several a row. The feed
 * is fetched again when it is older than ten minutes.
 */
public class HomePageTabletFragment extends ListingFragment {
	NewsListingBoxLayoutTabletAdapter tabletAdapter = null;

	public HomePageTabletFragment() {
		super(false, Const.EVENT_HOMEPAGE_LOADED);
	}

	@Override
	ListAdapter createAdapter() {
		tabletAdapter = new NewsListingBoxLayoutTabletAdapter(appEx, this, null);
		tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
		return tabletAdapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { appEx.getAPIManager().getHomePageFeedURL() };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestHomePageFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		HomePageObj homePageObj = appEx.getAPIManager().getHomePageObj();
		// Until the home page object exists, the adapter is handed a null list rather than the
		// code failing on the missing object.
		List<ArticleObj> list = homePageObj == null ? null : homePageObj.recommended_news;
		tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return HomePageTabletFragment.class.getName();
	}
}

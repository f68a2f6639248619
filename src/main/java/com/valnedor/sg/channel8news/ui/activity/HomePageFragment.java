package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsListingAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.HomePageObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The home tab on phones: the home page feed's recommended articles, a row each. The feed is
 * fetched again when it is older than ten minutes.
 */
public class HomePageFragment extends ListingFragment {
	NewsListingAdapter adapter = null;

	public HomePageFragment() {
		super(false, Const.EVENT_HOMEPAGE_LOADED);
	}

	@Override
	ListAdapter createAdapter() {
		adapter = new NewsListingAdapter(appEx, this, null, true);
		return adapter;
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
		List<ArticleObj> list = homePageObj == null ? null : homePageObj.recommended_news;
		adapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return HomePageFragment.class.getName();
	}
}

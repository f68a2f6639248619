/*
 * Reads its category from the fragment arguments in initData. The category's link is its only feed
 * URL and the key for reading the article list back from the API manager. Passing true up makes
 * ListingFragment's receiver refresh only on news loaded events whose Const.DATA_FEEDURL equals
 * that link, so loads of other categories' feeds leave this list alone.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsListingAdapter;
import com.velneria.channel8news.adapter.NewsListingTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The articles of one news category (Const.DATA_NEWSCATEGORY_OBJ), a row each on phones and
 * several a row on tablets. The category's feed is fetched again when it is older than ten minutes.
 */
public class NewsListingFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	NewsListingAdapter adapter = null;
	NewsListingTabletAdapter tabletAdapter = null;

	public NewsListingFragment() {
		super(true, Const.EVENT_NEWS_LOADED);
	}

	@Override
	void initData() {
		// Runs before createAdapter and before any refresh, so categoryObj is set by the time its
		// link is read.
		categoryObj = (CategoryObj) getArguments().getSerializable(Const.DATA_NEWSCATEGORY_OBJ);
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new NewsListingTabletAdapter(appEx, this, null, false);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new NewsListingAdapter(appEx, this, null, false);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestArticleFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		List<ArticleObj> list = appEx.getAPIManager().getArticleList(categoryObj.link);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return NewsListingFragment.class.getName();
	}
}

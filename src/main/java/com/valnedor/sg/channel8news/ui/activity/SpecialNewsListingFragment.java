/*
 * Shows a section's articles with the same adapters as the category listing. The list is keyed by
 * the sectionURL from the fragment arguments rather than by a category link. Passing true up means
 * only news loaded events whose Const.DATA_FEEDURL equals that sectionURL refresh the list, so
 * article feeds fetched for other screens leave it alone.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsListingAdapter;
import com.velneria.channel8news.adapter.NewsListingTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news articles of a special report's section (Const.DATA_SECTION_OBJ). The section's
 * feed is fetched again when it is older than ten minutes.
 */
public class SpecialNewsListingFragment extends ListingFragment {
	SectionObj sectionObj = null;
	NewsListingAdapter adapter = null;
	NewsListingTabletAdapter tabletAdapter = null;

	public SpecialNewsListingFragment() {
		super(true, Const.EVENT_NEWS_LOADED);
	}

	@Override
	void initData() {
		// initData runs before createAdapter and before each refresh, so sectionObj is set
		// whenever sectionURL is read.
		sectionObj = (SectionObj) getArguments().getSerializable(Const.DATA_SECTION_OBJ);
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
		return new String[] { sectionObj.sectionURL };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestArticleFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Reads by the same URL that getFeedURLs returns, so requestArticleFeed of that URL is
		// what fills it.
		List<ArticleObj> list = appEx.getAPIManager().getArticleList(sectionObj.sectionURL);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return SpecialNewsListingFragment.class.getName();
	}
}

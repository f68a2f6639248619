/*
 * Plugs a programme section into ListingFragment's hooks. The section comes from the arguments,
 * and one adapter is built for either phone or tablet. The section URL is the only feed, and
 * refresh copies that URL's cached articles into the adapter. getFeedURLs and refresh read
 * sectionObj, so initData must have run first.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.CAListingAdapter;
import com.velneria.channel8news.adapter.CAListingTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The episodes of a programme's section (Const.DATA_SECTION_OBJ). The section's feed is fetched
 * again when it is older than ten minutes.
 */
public class CAListingFragment extends ListingFragment {
	SectionObj sectionObj = null;
	CAListingAdapter adapter = null;
	CAListingTabletAdapter tabletAdapter = null;

	public CAListingFragment() {
		super(true, Const.EVENT_CA_LOADED);
	}

	@Override
	void initData() {
		// Throws if the fragment was made without arguments; the SectionObj must be stored under
		// Const.DATA_SECTION_OBJ.
		sectionObj = (SectionObj) getArguments().getSerializable(Const.DATA_SECTION_OBJ);
	}

	@Override
	ListAdapter createAdapter() {
		// Only one of the two adapter fields is set, and refresh picks its target by which one is
		// non-null.
		if (isTablet()) {
			tabletAdapter = new CAListingTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new CAListingAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { sectionObj.sectionURL };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestCAArticleFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Keyed by the same sectionURL that getFeedURLs hands out.
		List<ArticleObj> list = appEx.getAPIManager().getArticleList(sectionObj.sectionURL);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return CAListingFragment.class.getName();
	}
}

/*
 * Takes the news bulletin category from the API manager in initData, which ListingFragment runs
 * before createAdapter. That category's link is both the feed URL to fetch and the key for reading
 * the section index list back. Because false is passed up, every section index loaded event
 * refreshes the list, including events for other categories' indexes.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsBulletinTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news bulletin tab on tablets: the bulletins of the "fullepisode" category's section
 * index. The index is fetched again when it is older than ten minutes.
 */
public class NewsBulletinTabletFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	NewsBulletinTabletAdapter tabletAdapter = null;

	public NewsBulletinTabletFragment() {
		super(false, Const.EVENT_SECTIONINDEX_LOADED);
	}

	@Override
	void initData() {
		categoryObj = appEx.getAPIManager().getNewsBulletinCategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		tabletAdapter = new NewsBulletinTabletAdapter(appEx, this, null);
		tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
		return tabletAdapter;
	}

	@Override
	String[] getFeedURLs() {
		// A null category gives a null URL, which ListingFragment skips, so nothing is fetched.
		return new String[] { categoryObj == null ? null : categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestSectionIndexFeed(feedurl, false, true);
	}

	@Override
	public void refresh() {
		List<SectionIndexObj> list = categoryObj == null ? null : appEx.getAPIManager().getSectionIndexList(categoryObj.link);
		tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return NewsBulletinTabletFragment.class.getName();
	}
}

/*
 * Fills ListingFragment's hooks for the current affairs category. The category is taken from the
 * API manager rather than from arguments, and one adapter is built for either phone or tablet. The
 * category link is the only feed, and refresh copies that link's cached section index into the
 * adapter. A missing category is allowed throughout.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.CurrentAffairCategoryAdapter;
import com.velneria.channel8news.adapter.CurrentAffairCategoryTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The current affairs tab: the programmes of the current affairs category's section index.
 * The index is fetched again when it is older than ten minutes.
 */
public class CurrentAffairFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	CurrentAffairCategoryAdapter adapter = null;
	CurrentAffairCategoryTabletAdapter tabletAdapter = null;

	public CurrentAffairFragment() {
		super(false, Const.EVENT_SECTIONINDEX_LOADED);
	}

	@Override
	void initData() {
		// May be null; getFeedURLs and refresh both check for it.
		categoryObj = appEx.getAPIManager().getCACategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new CurrentAffairCategoryTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new CurrentAffairCategoryAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		// A null category gives a one-element array holding null, not an empty array.
		return new String[] { categoryObj == null ? null : categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestSectionIndexFeed(feedurl, false, true);
	}

	@Override
	public void refresh() {
		// With no category the adapter gets a null list and the API manager is not asked.
		List<SectionIndexObj> list = categoryObj == null ? null : appEx.getAPIManager().getSectionIndexList(categoryObj.link);
		// On phones adapter is set; otherwise the tablet adapter built in createAdapter takes the
		// list.
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return CurrentAffairFragment.class.getName();
	}
}

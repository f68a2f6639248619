/*
 * Builds a phone or tablet adapter depending on Const.DEVICETYPE and refreshes it from the API
 * manager's news category list. It names no feeds of its own, so ListingFragment never calls
 * requestFeed here. The list changes only when a main index loaded or thumbnail changed event
 * arrives.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsCategoryAdapter;
import com.velneria.channel8news.adapter.NewsCategoryTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news tab: the news categories of the main index, shown again when the index is loaded or
 * a category's thumbnail changes.
 */
public class NewsCategoryFragment extends ListingFragment {
	NewsCategoryAdapter adapter = null;
	NewsCategoryTabletAdapter tabletAdapter = null;

	public NewsCategoryFragment() {
		super(false, Const.EVENT_MAININDEX_LOADED, Const.EVENT_NEWSCATEGORY_THUMBNAILCHANGED);
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new NewsCategoryTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new NewsCategoryAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[0];
	}

	@Override
	void requestFeed(String feedurl) {
	}

	@Override
	public void refresh() {
		List<CategoryObj> list = appEx.getAPIManager().getNewsCategoryList();
		// createAdapter sets exactly one of the two adapters, so a null phone adapter means the
		// tablet one was made.
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return NewsCategoryFragment.class.getName();
	}
}

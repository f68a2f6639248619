/*
 * Chooses its category in initData: the one in the fragment arguments when arguments exist,
 * otherwise the API manager's special report category. That category's link is both the section
 * index feed to fetch and the key for reading the list back. Because false is passed up, any
 * section index loaded event refreshes it.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.SpecialReportAdapter;
import com.velneria.channel8news.adapter.SpecialReportTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The special reports of the category given under Const.DATA_NEWSCATEGORY_OBJ, or of the
 * "specialreports" category when none is given (the tab of the main screen). The index is fetched
 * again when it is older than ten minutes.
 */
public class SpecialReportFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	SpecialReportAdapter adapter = null;
	SpecialReportTabletAdapter tabletAdapter = null;

	public SpecialReportFragment() {
		super(false, Const.EVENT_SECTIONINDEX_LOADED);
	}

	@Override
	void initData() {
		// If arguments are present but lack Const.DATA_NEWSCATEGORY_OBJ, categoryObj stays null
		// rather than falling back. The fragment then fetches nothing and shows a null list.
		if (getArguments() != null)
			categoryObj = (CategoryObj) getArguments().getSerializable(Const.DATA_NEWSCATEGORY_OBJ);
		else
			categoryObj = appEx.getAPIManager().getSpecialReportCategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new SpecialReportTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new SpecialReportAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		// A null URL is skipped by ListingFragment, so no fetch starts.
		return new String[] { categoryObj == null ? null : categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestSectionIndexFeed(feedurl, false, true);
	}

	@Override
	public void refresh() {
		// With no category, the adapter gets a null list.
		List<SectionIndexObj> list = categoryObj == null ? null : appEx.getAPIManager().getSectionIndexList(categoryObj.link);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return SpecialReportFragment.class.getName();
	}
}

package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.NewsBulletinAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news bulletin tab on phones: the bulletins of the "fullepisode" category's section index,
 * a row each. The index is fetched again when it is older than ten minutes.
 */
public class NewsBulletinFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	NewsBulletinAdapter adapter = null;

	public NewsBulletinFragment() {
		super(false, Const.EVENT_SECTIONINDEX_LOADED);
	}

	@Override
	void initData() {
		categoryObj = appEx.getAPIManager().getNewsBulletinCategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		adapter = new NewsBulletinAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { categoryObj == null ? null : categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestSectionIndexFeed(feedurl, false, true);
	}

	@Override
	public void refresh() {
		List<SectionIndexObj> list = categoryObj == null ? null : appEx.getAPIManager().getSectionIndexList(categoryObj.link);
		adapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return NewsBulletinFragment.class.getName();
	}
}

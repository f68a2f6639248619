/*
 * Reads the section from the fragment arguments and uses its sectionURL as the one media feed to
 * fetch and as the key for the media list. Passing true up makes ListingFragment refresh only on
 * media loaded events whose Const.DATA_FEEDURL equals that sectionURL. Media feeds loaded for the
 * video tab or for other sections therefore leave it alone.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.VideoAdapter;
import com.velneria.channel8news.adapter.VideoTabletAdapter;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The videos of a special report's section (Const.DATA_SECTION_OBJ). The section's feed is
 * fetched again when it is older than ten minutes.
 */
public class VideoFragment extends ListingFragment {
	SectionObj sectionObj = null;
	VideoAdapter adapter = null;
	VideoTabletAdapter tabletAdapter = null;

	public VideoFragment() {
		super(true, Const.EVENT_MEDIA_LOADED);
	}

	@Override
	void initData() {
		sectionObj = (SectionObj) getArguments().getSerializable(Const.DATA_SECTION_OBJ);
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new VideoTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new VideoAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { sectionObj.sectionURL };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestMediaFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Only the adapter chosen in createAdapter by device type is non-null, so exactly one of
		// the two gets the list.
		List<MediaObj> list = appEx.getAPIManager().getMediaList(sectionObj.sectionURL);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return VideoFragment.class.getName();
	}
}

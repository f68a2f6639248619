/*
 * Takes two categories from the API manager, latest videos and most popular, and returns both
 * links as feeds. On resume, ListingFragment checks each separately and may fetch either with
 * requestMediaFeed. Because false is passed up, any media loaded event refreshes both lists
 * together, including a load of just one of the two feeds.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.VideoTabAdapter;
import com.velneria.channel8news.adapter.VideoTabTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The video tab: the latest videos of the "videos" category and the most popular videos. Each
 * feed is fetched again when it is older than ten minutes.
 */
public class VideoTabFragment extends ListingFragment {
	CategoryObj videoCategoryObj = null;
	CategoryObj mostPopularCategoryObj = null;
	VideoTabAdapter adapter = null;
	VideoTabTabletAdapter tabletAdapter = null;

	public VideoTabFragment() {
		super(false, Const.EVENT_MEDIA_LOADED);
	}

	@Override
	void initData() {
		videoCategoryObj = appEx.getAPIManager().getVideoCategoryObj();
		mostPopularCategoryObj = appEx.getAPIManager().getMostPopularVideoCategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new VideoTabTabletAdapter(appEx, this, null, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new VideoTabAdapter(appEx, this, null, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		// A null entry, from a missing category, is skipped by ListingFragment while the other URL
		// is still checked and fetched.
		return new String[] { videoCategoryObj == null ? null : videoCategoryObj.link,
				mostPopularCategoryObj == null ? null : mostPopularCategoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestMediaFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Each list is read by its own link and is null when its category is missing, so one
		// missing category does not stop the other's list from being handed over.
		List<MediaObj> list = videoCategoryObj == null ? null : appEx.getAPIManager().getMediaList(videoCategoryObj.link);
		List<MediaObj> mostPopularList = mostPopularCategoryObj == null ? null
				: appEx.getAPIManager().getMediaList(mostPopularCategoryObj.link);
		if (adapter != null)
			adapter.setDataSet(list, mostPopularList);
		else
			tabletAdapter.setDataSet(list, mostPopularList);
	}

	@Override
	public String getFragmentClassName() {
		return VideoTabFragment.class.getName();
	}
}

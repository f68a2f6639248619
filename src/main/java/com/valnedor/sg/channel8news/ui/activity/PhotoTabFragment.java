/*
 * Takes the photos category from the API manager and uses its link as the single feed. One fetch
 * of that feed is read back as three lists (news photos, galleries and most popular), all keyed by
 * the same link. Because false is passed up, the photo gallery loaded event refreshes all three
 * together, whichever feed URL it names.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.PhotoTabAdapter;
import com.velneria.channel8news.adapter.PhotoTabTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The photo tab: the news photos, photo galleries and most popular photos of the "photos"
 * category's feed. The feed is fetched again when it is older than ten minutes.
 */
public class PhotoTabFragment extends ListingFragment {
	CategoryObj categoryObj = null;
	PhotoTabAdapter adapter = null;
	PhotoTabTabletAdapter tabletAdapter = null;

	public PhotoTabFragment() {
		super(false, Const.EVENT_PHOTOGALLERY_LOADED);
	}

	@Override
	void initData() {
		categoryObj = appEx.getAPIManager().getPhotoCategoryObj();
	}

	@Override
	ListAdapter createAdapter() {
		if (isTablet()) {
			tabletAdapter = new PhotoTabTabletAdapter(appEx, this, null, null, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new PhotoTabAdapter(appEx, this, null, null, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		// A null category yields a null URL, which ListingFragment skips.
		return new String[] { categoryObj == null ? null : categoryObj.link };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestPhotoTabFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Without the category there is no link to read by, so refresh leaves the adapter's data
		// untouched.
		if (categoryObj == null)
			return;
		List<PhotoGalleryObj> newsPhotoList = appEx.getAPIManager().getNewsPhotoList(categoryObj.link);
		List<PhotoGalleryObj> photoGalleryList = appEx.getAPIManager().getGalleryPhotoList(categoryObj.link);
		List<PhotoGalleryObj> mostPopularPhotoList = appEx.getAPIManager().getMostPopularPhotoList(categoryObj.link);
		// Both adapters take the three lists in the same order: news photos, galleries, most
		// popular.
		if (adapter != null)
			adapter.setDataSet(newsPhotoList, photoGalleryList, mostPopularPhotoList);
		else
			tabletAdapter.setDataSet(newsPhotoList, photoGalleryList, mostPopularPhotoList);
	}

	@Override
	public String getFragmentClassName() {
		return PhotoTabFragment.class.getName();
	}
}

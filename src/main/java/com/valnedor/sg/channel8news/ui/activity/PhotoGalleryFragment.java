/*
 * Reads the section from the fragment arguments in initData. Its sectionURL is both the feed to
 * fetch and the key for the gallery photo list. Because false is passed up, any photo gallery
 * loaded event refreshes the list, so loads of other sections' feeds also rebuild it from the API
 * manager.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.widget.ListAdapter;

import com.velneria.channel8news.adapter.PhotoGalleryAdapter;
import com.velneria.channel8news.adapter.PhotoGalleryTabletAdapter;
import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The photo galleries of a programme's or special report's section (Const.DATA_SECTION_OBJ).
 * The section's feed is fetched again when it is older than ten minutes.
 */
public class PhotoGalleryFragment extends ListingFragment {
	SectionObj sectionObj = null;
	PhotoGalleryAdapter adapter = null;
	PhotoGalleryTabletAdapter tabletAdapter = null;

	public PhotoGalleryFragment() {
		super(false, Const.EVENT_PHOTOGALLERY_LOADED);
	}

	@Override
	void initData() {
		sectionObj = (SectionObj) getArguments().getSerializable(Const.DATA_SECTION_OBJ);
	}

	@Override
	ListAdapter createAdapter() {
		// Const.DEVICETYPE picks the adapter, and refresh then feeds whichever of the two fields
		// is non-null.
		if (isTablet()) {
			tabletAdapter = new PhotoGalleryTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			return tabletAdapter;
		}
		adapter = new PhotoGalleryAdapter(appEx, this, null);
		return adapter;
	}

	@Override
	String[] getFeedURLs() {
		return new String[] { sectionObj.sectionURL };
	}

	@Override
	void requestFeed(String feedurl) {
		appEx.getAPIManager().requestPhotoGalleryFeed(feedurl, true);
	}

	@Override
	public void refresh() {
		// Reads by the same sectionURL that getFeedURLs returns, so a fetch of that URL is what
		// fills this list.
		List<PhotoGalleryObj> list = appEx.getAPIManager().getGalleryPhotoList(sectionObj.sectionURL);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public String getFragmentClassName() {
		return PhotoGalleryFragment.class.getName();
	}
}

package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.valnedor.sg.channel8news.R;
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
public class PhotoTabFragment extends BaseFragment {
	CategoryObj categoryObj = null;
	PhotoTabAdapter adapter = null;
	PhotoTabTabletAdapter tabletAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_listing, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		mainView = getView();
		categoryObj = appEx.getAPIManager().getPhotoCategoryObj();
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new PhotoTabTabletAdapter(appEx, this, null, null, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			listView.setAdapter(tabletAdapter);
		} else {
			adapter = new PhotoTabAdapter(appEx, this, null, null, null);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void refresh() {
		if (categoryObj == null)
			return;
		List<PhotoGalleryObj> newsPhotoList = appEx.getAPIManager().getNewsPhotoList(categoryObj.link);
		List<PhotoGalleryObj> photoGalleryList = appEx.getAPIManager().getGalleryPhotoList(categoryObj.link);
		List<PhotoGalleryObj> mostPopularPhotoList = appEx.getAPIManager().getMostPopularPhotoList(categoryObj.link);
		if (adapter != null)
			adapter.setDataSet(newsPhotoList, photoGalleryList, mostPopularPhotoList);
		else
			tabletAdapter.setDataSet(newsPhotoList, photoGalleryList, mostPopularPhotoList);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_PHOTOGALLERY_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		if (categoryObj != null && appEx.getAPIManager().isRequestFeed(categoryObj.link, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestPhotoTabFeed(categoryObj.link, true);
		}
	}

	@Override
	public void onPauseEx() {
		requireContext().unregisterReceiver(receiver);
	}

	@Override
	public void onDestroyEx() {
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			stopProgressBar();
			if (intent.getAction().equals(Const.EVENT_PHOTOGALLERY_LOADED))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return PhotoTabFragment.class.getName();
	}
}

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
public class VideoTabFragment extends BaseFragment {
	CategoryObj videoCategoryObj = null;
	CategoryObj mostPopularCategoryObj = null;
	VideoTabAdapter adapter = null;
	VideoTabTabletAdapter tabletAdapter = null;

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
		videoCategoryObj = appEx.getAPIManager().getVideoCategoryObj();
		mostPopularCategoryObj = appEx.getAPIManager().getMostPopularVideoCategoryObj();
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new VideoTabTabletAdapter(appEx, this, null, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			listView.setAdapter(tabletAdapter);
		} else {
			adapter = new VideoTabAdapter(appEx, this, null, null);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void refresh() {
		List<MediaObj> list = videoCategoryObj == null ? null : appEx.getAPIManager().getMediaList(videoCategoryObj.link);
		List<MediaObj> mostPopularList = mostPopularCategoryObj == null ? null
				: appEx.getAPIManager().getMediaList(mostPopularCategoryObj.link);
		if (adapter != null)
			adapter.setDataSet(list, mostPopularList);
		else
			tabletAdapter.setDataSet(list, mostPopularList);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_MEDIA_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		if (videoCategoryObj != null && appEx.getAPIManager().isRequestFeed(videoCategoryObj.link, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestMediaFeed(videoCategoryObj.link, true);
		}
		if (mostPopularCategoryObj != null && appEx.getAPIManager().isRequestFeed(mostPopularCategoryObj.link, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestMediaFeed(mostPopularCategoryObj.link, true);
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
			if (intent.getAction().equals(Const.EVENT_MEDIA_LOADED))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return VideoTabFragment.class.getName();
	}
}

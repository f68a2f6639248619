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
public class VideoFragment extends BaseFragment {
	SectionObj sectionObj = null;
	VideoAdapter adapter = null;
	VideoTabletAdapter tabletAdapter = null;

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
		sectionObj = (SectionObj) getArguments().getSerializable(Const.DATA_SECTION_OBJ);
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new VideoTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			listView.setAdapter(tabletAdapter);
		} else {
			adapter = new VideoAdapter(appEx, this, null);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void refresh() {
		List<MediaObj> list = appEx.getAPIManager().getMediaList(sectionObj.sectionURL);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_MEDIA_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		if (appEx.getAPIManager().isRequestFeed(sectionObj.sectionURL, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestMediaFeed(sectionObj.sectionURL, true);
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
			if (intent.getAction().equals(Const.EVENT_MEDIA_LOADED)
					&& sectionObj.sectionURL.equals(intent.getStringExtra(Const.DATA_FEEDURL)))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return VideoFragment.class.getName();
	}
}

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
import com.velneria.channel8news.adapter.NewsCategoryAdapter;
import com.velneria.channel8news.adapter.NewsCategoryTabletAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news tab: the news categories of the main index, shown again when the index is loaded or
 * a category's thumbnail changes.
 */
public class NewsCategoryFragment extends BaseFragment {
	NewsCategoryAdapter adapter = null;
	NewsCategoryTabletAdapter tabletAdapter = null;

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
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new NewsCategoryTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			listView.setAdapter(tabletAdapter);
		} else {
			adapter = new NewsCategoryAdapter(appEx, this, null);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void refresh() {
		List<CategoryObj> list = appEx.getAPIManager().getNewsCategoryList();
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_MAININDEX_LOADED);
		filter.addAction(Const.EVENT_NEWSCATEGORY_THUMBNAILCHANGED);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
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
			refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return NewsCategoryFragment.class.getName();
	}
}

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
import com.velneria.channel8news.adapter.NewsBulletinAdapter;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The news bulletin tab on phones: the bulletins of the "fullepisode" category's section index,
 * a row each. The index is fetched again when it is older than ten minutes.
 */
public class NewsBulletinFragment extends BaseFragment {
	CategoryObj categoryObj = null;
	NewsBulletinAdapter adapter = null;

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
		categoryObj = appEx.getAPIManager().getNewsBulletinCategoryObj();
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		adapter = new NewsBulletinAdapter(appEx, this, null);
		listView.setAdapter(adapter);
	}

	@Override
	public void refresh() {
		List<SectionIndexObj> list = categoryObj == null ? null : appEx.getAPIManager().getSectionIndexList(categoryObj.link);
		adapter.setDataSet(list);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_SECTIONINDEX_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		if (categoryObj != null && appEx.getAPIManager().isRequestFeed(categoryObj.link, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestSectionIndexFeed(categoryObj.link, false, true);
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
			if (intent.getAction().equals(Const.EVENT_SECTIONINDEX_LOADED))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return NewsBulletinFragment.class.getName();
	}
}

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
import com.velneria.channel8news.adapter.NewsListingAdapter;
import com.velneria.channel8news.adapter.NewsListingTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.Const;

import java.util.List;

/**
 * The articles of one news category (Const.DATA_NEWSCATEGORY_OBJ), a row each on phones and
 * several a row on tablets. The category's feed is fetched again when it is older than ten minutes.
 */
public class NewsListingFragment extends BaseFragment {
	CategoryObj categoryObj = null;
	NewsListingAdapter adapter = null;
	NewsListingTabletAdapter tabletAdapter = null;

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
		categoryObj = (CategoryObj) getArguments().getSerializable(Const.DATA_NEWSCATEGORY_OBJ);
		ListView listView = (ListView) mainView.findViewById(R.id.list);
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new NewsListingTabletAdapter(appEx, this, null, false);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			listView.setAdapter(tabletAdapter);
		} else {
			adapter = new NewsListingAdapter(appEx, this, null, false);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void refresh() {
		List<ArticleObj> list = appEx.getAPIManager().getArticleList(categoryObj.link);
		if (adapter != null)
			adapter.setDataSet(list);
		else
			tabletAdapter.setDataSet(list);
	}

	@Override
	public void onResumeEx() {
		IntentFilter filter = new IntentFilter(Const.EVENT_NEWS_LOADED);
		filter.addAction(Const.EVENT_HTTP_EXCEPTION);
		ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		refresh();
		if (appEx.getAPIManager().isRequestFeed(categoryObj.link, 600000L)) {
			startProgressBar();
			appEx.getAPIManager().requestArticleFeed(categoryObj.link, true);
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
			if (intent.getAction().equals(Const.EVENT_NEWS_LOADED)
					&& categoryObj.link.equals(intent.getStringExtra(Const.DATA_FEEDURL)))
				refresh();
		}
	};

	@Override
	public String getFragmentClassName() {
		return NewsListingFragment.class.getName();
	}
}

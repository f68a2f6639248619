/*
 * Shows a single breaking-news headline taken from the fragment arguments and, when the item
 * carries a link, makes the whole view a tap target that opens that link in WebViewActivity.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velneria.channel8news.object.BreakingNewsObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;

public class BreakingNewsFragment extends BaseFragment {
	BreakingNewsObj bnObj = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_breakingnews, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		Bundle bundle = this.getArguments();

		bnObj = (BreakingNewsObj) bundle.getSerializable(Const.DATA_BREAKINGNEWS_OBJ);
		AppLog.log("bnObj.title::" + bnObj.title);

		mainView = getView();
		// Only a non-null, non-empty link registers the click listener, so onClickEvent can assume
		// bnObj.link is usable.
		if (bnObj.link != null && !bnObj.link.equals("")){
			mainView.setOnClickListener(this);
		}

		TextView breakingnews_desc = (TextView) mainView.findViewById(R.id.breakingnews_desc);
		breakingnews_desc.setText(bnObj.title);
		
	}

	@Override
	public void onResumeEx() {
	}

	@Override
	public void onDestroyEx() {
		
	}

	@Override
	public void onPauseEx() {

	}

	@Override
	public void onClickEvent(View v) {
		// The only registered click source is the root view, so no view id is checked here.
		Intent wbIntent = new Intent(getActivity(), WebViewActivity.class);
		wbIntent.putExtra(Const.DATA_URL, bnObj.link);
		startActivity(wbIntent);
	}

	@Override
	public void refresh() {
	
	}

	@Override
	public String getFragmentClassName() {
		return BreakingNewsFragment.class.getName();
	}

}

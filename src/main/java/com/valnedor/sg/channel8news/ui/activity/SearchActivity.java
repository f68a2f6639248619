/*
 * Runs a keyword search over articles and lists the results. onCreate picks a phone or tablet
 * adapter from Const.DEVICETYPE, wires the search box, and marks a pending search when the intent
 * carries a keyword. refresh clears the list, broadcasts the start-progress event and calls
 * requestSearch. The receiver is registered in onResumeEx and unregistered in onPauseEx; it fills
 * the adapter from getSearchResultList on EVENT_SEARCH_RESULT and toggles the progress bar for the
 * other events, so results reach the list only while the activity is resumed. Tapping a result
 * opens article detail with a content type chosen from its type.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velneria.channel8news.adapter.NewsListingAdapter;
import com.velneria.channel8news.adapter.NewsListingBoxLayoutTabletAdapter;
import com.velneria.channel8news.object.ArticleObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;

public class SearchActivity extends BaseFragmentActivity {
	ListView listView = null;
	/**
	 * Only one of adapter and tabletAdapter is created; code elsewhere tests adapter != null to
	 * tell which one is in use.
	 */
	NewsListingAdapter adapter = null;
	NewsListingBoxLayoutTabletAdapter tabletAdapter = null;
	EditText inputText = null;
	View headerView = null;
	ImageView icon_cleartext = null;

	ProgressBar progressBar = null;
	/**
	 * True when the launching intent carried a non-empty keyword; onResumeEx clears it on first
	 * use, so later resumes do not search again.
	 */
	boolean doSearch = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		String keyword = "";
		keyword = getIntent().getStringExtra(Const.DATA_SEARCHKEYWORD);
		if (keyword != null && !keyword.equals("")) {
			doSearch = true;
		} else {
			keyword = "";
		}
		AppLog.log("SearchActivity::keyword=" + keyword);

		// Tablets get the box-layout adapter, which also takes the current orientation; any other
		// or unset device type gets the list adapter.
		if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
			tabletAdapter = new NewsListingBoxLayoutTabletAdapter(appEx, this, null);
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
		} else {
			adapter = new NewsListingAdapter(appEx, this, null, true);
		}
		((TextView) findViewById(R.id.empty_text)).setText(R.string.txt_searchresultnotfound);

		icon_cleartext = (ImageView) findViewById(R.id.icon_cleartext);

		listView = (ListView) findViewById(R.id.list);
		listView.setDividerHeight(0);

		// The results header starts hidden and is shown only when a result event arrives; refresh
		// hides it again.
		headerView = View.inflate(this, R.layout.row_searchresults, null);
		// The header, and the tablet footer below, are added before setAdapter, which older
		// ListView versions require.
		listView.addHeaderView(headerView);
		headerView.findViewById(R.id.searchresult_panel).setVisibility(View.GONE);

		inputText = (EditText) findViewById(R.id.searchbar_searchtext);
		// Queries are capped at 30 characters; the filter is installed before setText, so the
		// intent keyword is capped too.
		inputText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
		inputText.setText(keyword);

		// input text keyboard listener
		inputText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-up of Enter starts a search, so one press runs it once; returning
				// false lets the key event continue through normal handling.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

					refresh();
				}
				return false;
			}
		});

		inputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// INVISIBLE keeps the icon's space in the layout while it is hidden.
				if (inputText.getText().length() > 0)
					icon_cleartext.setVisibility(View.VISIBLE);
				else
					icon_cleartext.setVisibility(View.INVISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		if (adapter != null) {
			listView.setAdapter(adapter);
		} else {
			View footerView = View.inflate(this, R.layout.row_footer, null);
			listView.addFooterView(footerView);
			listView.setAdapter(tabletAdapter);
		}

		findViewById(R.id.header).setOnClickListener(this);
		icon_cleartext.setOnClickListener(this);

		icon_cleartext.setVisibility(View.INVISIBLE);

		Tools.showVirtualKeyboard(this, inputText);

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClickEvent(View v) {
		ArticleObj obj;
		switch (v.getId()) {
			case R.id.header :
				finish();
				break;
			case R.id.panel_content :
			case R.id.panel1 :
			case R.id.panel2 :
			case R.id.panel3 :
			case R.id.panel4 :
				// Each result panel carries its ArticleObj as the view tag; news maps to content
				// type 0, currentaffair to 3 and specialreport to 1, and any other type gets no
				// content-type extra.
				obj = (ArticleObj) v.getTag();
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra(Const.DATA_ARTICLE_OBJ, obj);
				if (obj.type.equals("news")) {
					intent.putExtra(Const.DATA_CONTENTTYPE, 0);
				} else if (obj.type.equals("currentaffair")) {
					intent.putExtra(Const.DATA_CONTENTTYPE, 3);
				} else if (obj.type.equals("specialreport")) {
					intent.putExtra(Const.DATA_CONTENTTYPE, 1);
				}
				startActivity(intent);
				break;

			case R.id.icon_cleartext :
				// Clearing the text fires the watcher, which hides this icon again.
				inputText.setText("");
				Tools.showVirtualKeyboard(this, inputText);
				break;

			default :
				break;
		}
	}

	@Override
	public void onResumeEx() {
		// The same receiver is registered once per action; the single unregisterReceiver in
		// onPauseEx removes all four filters.
		this.registerReceiver(this.receiver, new IntentFilter(Const.EVENT_SEARCH_RESULT));
		this.registerReceiver(this.receiver, new IntentFilter(Const.EVENT_START_MAINPROGRESSBAR));
		this.registerReceiver(this.receiver, new IntentFilter(Const.EVENT_STOP_MAINPROGRESSBAR));
		this.registerReceiver(this.receiver, new IntentFilter(Const.EVENT_HTTP_EXCEPTION));
		// The intent keyword search runs here, not in onCreate, so the receiver is already
		// registered for the start-progress broadcast that refresh sends and for the result event.
		if (doSearch) {
			doSearch = false;
			refresh();
		}

		AnalyticsManager.getInstance(appEx).track(27, "", "", "", "");
	}

	@Override
	public void onDestroyEx() {
		listView.setAdapter(null);
		adapter = null;
	}

	@Override
	public void onPauseEx() {
		this.unregisterReceiver(receiver);
	}

	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive::" + intent.getAction());

			if (intent.getAction().equals(Const.EVENT_SEARCH_RESULT)) {
				stopProgressBar();
				// A result event always stops the progress bar and shows the header; any exception
				// in the steps inside the try is caught and dropped, so the header stays visible
				// either way.
				headerView.findViewById(R.id.searchresult_panel).setVisibility(View.VISIBLE);
				try {
					if (adapter != null)
						adapter.setDataSet(appEx.getAPIManager().getSearchResultList());
					else
						tabletAdapter.setDataSet(appEx.getAPIManager().getSearchResultList());

					updateEmptyView();

					Tools.hideVirtualKeyboard(SearchActivity.this);
					
					String tmp = intent.getStringExtra(Const.DATA_SEARCHKEYWORD);
					// The tracked keyword comes from the result intent; the count is getCount on
					// the phone adapter or getContentCount on the tablet adapter.
					AnalyticsManager.getInstance(appEx).trackSearchResult(tmp, adapter != null?adapter.getCount():tabletAdapter.getContentCount());
					
				} catch (Exception e) {
				}

			} else if (intent.getAction().equals(Const.EVENT_START_MAINPROGRESSBAR)) {
				startProgressBar();
			} else if (intent.getAction().equals(Const.EVENT_STOP_MAINPROGRESSBAR)) {
				stopProgressBar();
			} else if (intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)) {
				stopProgressBar();
			}
		}
	};
	/**
	 * Holds the text of the latest query sent by refresh; the keyword in onCreate is a separate
	 * local variable.
	 */
	String keyword = "";

	@Override
	public void refresh() {
		// Old results, the header and the not-found message are cleared before the request, so
		// each new search starts blank.
		headerView.findViewById(R.id.searchresult_panel).setVisibility(View.GONE);
		if (adapter != null)
			adapter.setDataSet(null);
		else
			tabletAdapter.setDataSet(null);
		findViewById(R.id.empty_text).setVisibility(View.GONE);

		Intent startIntent = new Intent(Const.EVENT_START_MAINPROGRESSBAR);
		// Sent through the application context; while this activity is resumed, its own receiver
		// picks it up and shows the progress bar.
		appEx.sendBroadcast(startIntent);

		try {
			keyword = inputText.getText().toString();
			appEx.getAPIManager().requestSearch(keyword);
		} catch (Exception e) {
			AppLog.log("SearchActivity::requestSearch failed::" + e);
			appEx.sendBroadcast(new Intent(Const.EVENT_STOP_MAINPROGRESSBAR));
		}
	}

	@Override
	public String getActivityClassName() {
		return SearchActivity.class.getName();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		AppLog.log("onConfigurationChanged::orientation::" + getResources().getConfiguration().orientation);
		// The phone adapter only needs a redraw; the tablet adapter is given the new orientation
		// before it is redrawn.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			tabletAdapter.setOrientation(getResources().getConfiguration().orientation);
			tabletAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * The not-found message shows only when the active adapter holds zero items.
	 */
	private void updateEmptyView() {
		if (adapter != null)
			findViewById(R.id.empty_text).setVisibility((adapter.getCount() == 0) ? View.VISIBLE : View.GONE);
		else
			findViewById(R.id.empty_text).setVisibility((tabletAdapter.getCount() == 0) ? View.VISIBLE : View.GONE);

	}

	/**
	 * The bar is looked up again after each stop because stopProgressBar clears the cached
	 * reference; both methods are synchronized on the activity.
	 */
	protected synchronized void startProgressBar() {
		if (progressBar == null)
			progressBar = (ProgressBar) findViewById(R.id.mainprogress);
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
	}

	protected synchronized void stopProgressBar() {
		if (progressBar != null)
			progressBar.setVisibility(View.INVISIBLE);
		progressBar = null;
	}
}

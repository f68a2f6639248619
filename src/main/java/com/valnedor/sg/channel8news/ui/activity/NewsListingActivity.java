/*
 * Shows the news categories held by the API manager as swipeable tabs, with one fragment per
 * category. onCreate picks the starting tab by matching the intent's feed URL against each
 * category link, connects the pager to the tab indicator, stores the start index in
 * ApplicationEx.submenu_id and selects it. The inherited needTrack flag gates trackOmniture, so
 * each page selection or resume sends at most one analytics call for the current category. Header,
 * search and info taps reach onClickEvent, which closes the screen or opens search or settings.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.TabPageIndicator;

import java.util.List;

public class NewsListingActivity extends BaseFragmentActivity {

	List<CategoryObj> newsCategoryList = null;
	FragmentStatePagerAdapter adapter = null;
	ViewPager pager = null;
	int position = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newslisting);
		findViewById(R.id.header).setOnClickListener(this);

		// The list is read once here. The adapter and trackOmniture both index into this same
		// list, so a pager position is always a list index.
		newsCategoryList = appEx.getAPIManager().getNewsCategoryList();
		String feedurl = getIntent().getStringExtra(Const.DATA_FEEDURL);
		int position = 0;
		// Example: with links [a, b, c] and feedurl b, the loop stops at i = 1. A URL that matches
		// no link, or a null URL or list, leaves the start at 0.
		if (feedurl != null && newsCategoryList != null) {
			for (int i = 0; i < newsCategoryList.size(); i++) {
				CategoryObj tmpobj = newsCategoryList.get(i);
				// The first match wins, so duplicate links resolve to the lowest index.
				if (tmpobj.link.equals(feedurl)) {
					position = i;
					break;
				}
			}
		}

		// A state pager adapter keeps only nearby category fragments alive and saves the state of
		// the rest.
		adapter = new MyAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);

		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {

				// The flag is raised just before the call, so trackOmniture sends one event for
				// the tab the user just selected.
				needTrack = true;
				trackOmniture(pos);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// The same starting index is published to the shared static field and then applied to the
		// pager.
		ApplicationEx.submenu_id = position;
		pager.setCurrentItem(position);

		findViewById(R.id.icon_info).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);

	}

	/**
	 * Sends an event with the category's English title only while needTrack is set. The flag is
	 * cleared first, so repeated calls for the same page send nothing. A null list or an
	 * out-of-range index is swallowed by the catch.
	 */
	private void trackOmniture(int pos) {
		try {
			if (needTrack) {
				needTrack = false;
				CategoryObj tmpobj = newsCategoryList.get(pos);
				AnalyticsManager.getInstance(appEx).track(2, tmpobj.enTitle, "", "", "");
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header:
			finish();
			break;
		case R.id.icon_search: {
			Intent searchActivity = new Intent(this, SearchActivity.class);
			startActivity(searchActivity);
			// There is no enter animation; the outgoing screen plays the hold animation.
			this.overridePendingTransition(0, R.anim.hold);
		}
			break;
		case R.id.icon_info: {
			Intent searchActivity = null;
			// A DEVICETYPE of "tablet" opens the tablet settings screen. A null or any other value
			// opens the phone one.
			if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
				searchActivity = new Intent(this, SettingTabletActivity.class);
			} else {
				searchActivity = new Intent(this, SettingActivity.class);
			}

			startActivity(searchActivity);
			this.overridePendingTransition(0, R.anim.hold);
		}
			break;
		}
	}

	@Override
	public void onResumeEx() {
		try {
			// This runs on every resume, but an event goes out only if needTrack is set at that
			// moment.
			trackOmniture(pager.getCurrentItem());
		} catch (Exception e) {

		}
	}

	@Override
	public void onDestroyEx() {
	}

	@Override
	public void onPauseEx() {
	}

	@Override
	public String getActivityClassName() {
		return NewsListingActivity.class.getName();
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	/**
	 * Builds a fragment for a category on demand and passes it the CategoryObj as a serialized
	 * argument.
	 */
	class MyAdapter extends FragmentStatePagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			CategoryObj obj = newsCategoryList.get(position);

			// The category whose English title is "specialreports" gets its own fragment type.
			// Every other category gets the general news list.
			if (obj.enTitle.equals("specialreports")) {
				fragment = new SpecialReportFragment();
			} else {
				fragment = new NewsListingFragment();
			}

			Bundle args = new Bundle();
			args.putSerializable(Const.DATA_NEWSCATEGORY_OBJ, obj);
			fragment.setArguments(args);

			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			CategoryObj obj = newsCategoryList.get(position);
			// Tab labels are the category titles in upper case.
			return obj.title.toUpperCase();
		}

		@Override
		public int getCount() {
			// A null list gives zero pages, so the pager shows nothing instead of indexing into
			// null.
			return newsCategoryList == null ? 0 : newsCategoryList.size();
		}
	}

}

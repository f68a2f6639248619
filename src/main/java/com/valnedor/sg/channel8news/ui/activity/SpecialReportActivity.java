/*
 * Shows one section index as a row of swipeable tabs, one per sub-section, and keeps them in step
 * with the feed. onCreate reads the SectionIndexObj from the launching intent, loads its section
 * list from the API manager and connects the ViewPager, its adapter and the TabPageIndicator.
 * onResumeEx registers the receiver and refreshes when the feed is stale or empty. The receiver
 * then swaps in the new index and list under a lock and redraws the tabs. The adapter picks a
 * fragment for each tab by its sectionType, and "html" tabs also send page-view and
 * audience-segment calls. A shared flag makes sure each shown tab is reported to analytics once.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altetra.insight.AltetraInsight;
import com.altetra.android.analytics.PageViewEventBuilder;
import com.altetra.insight.Tracker;
import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.object.SectionObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.datastorage.Storage;
import com.lotame.android.CrowdControl;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.TabPageIndicator;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class SpecialReportActivity extends BaseFragmentActivity {
	FragmentPagerAdapter adapter = null;
	ViewPager pager = null;
	SectionIndexObj caObj =null;
	
	
	List<SectionObj> sectionList = null;

	TabPageIndicator indicator = null;
	/**
	 * Monitor shared by the receiver and the adapter. The receiver replaces caObj and sectionList
	 * while holding it, so getCount, getItem and getPageTitle read either the old list or the new
	 * one, never a mix.
	 */
	private Byte lock = new Byte((byte) 0);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_specialreport);
		findViewById(R.id.header).setOnClickListener(this);
		// The intent must carry a SectionIndexObj under DATA_SECTIONINDEX_OBJ, because it is
		// dereferenced right away.
		caObj = (SectionIndexObj) getIntent()
				.getSerializableExtra(Const.DATA_SECTIONINDEX_OBJ);
		// A null or empty enTitle, which the analytics calls send, triggers a lookup of the API
		// manager's copy by sectionURL. The intent's object is kept if no copy is found.
		if(caObj.enTitle==null || caObj.enTitle.equals("")) {
			SectionIndexObj tmpObj = appEx.getAPIManager().getSectionIndexObj(caObj.sectionURL);
			if(tmpObj!=null) caObj=tmpObj;				
		}

		AppLog.log("caObj.sectionURL::" + caObj.sectionURL);
		AppLog.log("caObj.title::" + caObj.title);

		TextView textView = (TextView) findViewById(R.id.header_text);

		textView.setText(caObj.title);

		// This may be null before the feed has loaded. getCount then reports 0 tabs, and
		// onResumeEx triggers a refresh.
		sectionList = appEx.getAPIManager().getSectionList(
				caObj.sectionURL);

		AppLog.log("sectionList::"
				+ (sectionList == null ? 0 : sectionList.size()));

		adapter = new MyAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);

		indicator.setViewPager(pager);

		// Each selection re-arms needTrack, so trackOmniture reports the newly shown tab.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageSelected(int pos) {
				needTrack = true;
				trackOmniture(pos);
			}
		});

		findViewById(R.id.icon_info).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);

	}

	
	/**
	 * Sends at most one analytics event for the tab at pos and clears needTrack, so the repeated
	 * calls from resume, load and selection don't count twice. A null list or an out-of-range pos
	 * leaves the flag set for a later call. An unknown sectionType clears the flag and sends
	 * nothing. For example, a "photos" tab sends code 14 with the index's enTitle, and "html" also
	 * passes the section's enCategory.
	 */
	private void trackOmniture(int pos) {

		AppLog.log("trackOmniture:" + pos);
		try {
			if(needTrack && sectionList!=null && pos>=0 && pos<sectionList.size()) {
				needTrack=false;
				SectionObj sectionObj = sectionList.get(pos);
				if(sectionObj.sectionType.equals("news")) {
					AnalyticsManager.getInstance(appEx).track(12,caObj.enTitle, "", "","");
				}
				else if(sectionObj.sectionType.equals("photos")) {
					AnalyticsManager.getInstance(appEx).track(14,caObj.enTitle, "", "","");
				}
				else if(sectionObj.sectionType.equals("videos")) {
					AnalyticsManager.getInstance(appEx).track(16,caObj.enTitle, "", "","");
				}
				else if(sectionObj.sectionType.equals("livestreaming")) {
					AnalyticsManager.getInstance(appEx).track(19,caObj.enTitle, "", "","");
				} else if(sectionObj.sectionType.equals("html")) {
					AnalyticsManager.getInstance(appEx).track(18,caObj.enTitle, "", sectionObj.enCategory,"");
				}
			}
		}catch(Exception e) {
			// Re-arms the flag after a failure, such as a null sectionType, so the next call
			// retries.
			needTrack=true;
			e.printStackTrace();
		}

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header:
			finish();
			break;
		case R.id.icon_info:
			// The info icon opens the settings screen that matches the device type, and the search
			// icon opens search. Both use the same transition, with no enter animation and the
			// current screen held.
			Intent searchActivity;

			// 判斷是否為 Tablet
			if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet"))
				searchActivity = new Intent(this, SettingTabletActivity.class);
			else
				searchActivity = new Intent(this, SettingActivity.class);
			startActivity(searchActivity);
			overridePendingTransition(0, R.anim.hold);
			break;

		case R.id.icon_search:
			searchActivity = new Intent(this, SearchActivity.class);
			startActivity(searchActivity);

			overridePendingTransition(0, R.anim.hold);
			break;
		}

	}

	@Override
	public void onResumeEx() {
		// All four actions go to the one receiver, which onPauseEx unregisters.
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_SECTIONS_LOADED));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_START_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_STOP_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_HTTP_EXCEPTION));

		// This reports the current tab only if needTrack is still set.
		trackOmniture(pager.getCurrentItem());

		// Feed is re-requested when older than 10 minutes
		boolean needToRequest = appEx.getAPIManager().isRequestFeed(
				caObj.sectionURL, 600000L);

		// A refresh also happens when no tabs exist yet, even if the feed is fresh.
		if (needToRequest || (adapter != null && adapter.getCount() <= 0))
			refresh();
	}

	public BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());
			if (intent.getAction().equals(Const.EVENT_SECTIONS_LOADED)) {
				stopProgressBar();

				// The index is replaced only when the API manager returns one, but the list is
				// always re-read for the current sectionURL.
				synchronized (lock) {
					SectionIndexObj obj = appEx.getAPIManager()
							.getSectionIndexObj(caObj.sectionURL);

					if (obj != null)
						caObj = obj;

					sectionList = appEx.getAPIManager().getSectionList(
							caObj.sectionURL);
				}

				try {
					// The notify calls run outside the lock. Failures are caught, for example
					// after onDestroyEx has cleared the adapter.
					adapter.notifyDataSetChanged();
					indicator.notifyDataSetChanged();
					trackOmniture(pager.getCurrentItem());
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (intent.getAction().equals(
					Const.EVENT_START_MAINPROGRESSBAR)) {
				startProgressBar();
			} else if (intent.getAction().equals(
					Const.EVENT_STOP_MAINPROGRESSBAR)) {
				stopProgressBar();
			} else if (intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)) {
				// A failed HTTP request only hides the spinner, and the tabs stay as they were.
				stopProgressBar();
			}
		}
	};

	@Override
	public void onDestroyEx() {
		try {
			// Detaches the adapter so the pager drops its pages. The adapter reference is cleared
			// even if detaching throws.
			if (pager != null)
				pager.setAdapter(null);
		} catch (Exception e) {

		}finally {			
			adapter=null;
		}
	}

	@Override
	public void onPauseEx() {
		unregisterReceiver(receiver);
	}

	@Override
	public void refresh() {
		// This goes through a broadcast so the receiver shows the spinner. If the request throws
		// right away, a stop broadcast hides it again. Otherwise, a sections-loaded or
		// HTTP-exception broadcast hides it later.
		Intent startIntent = new Intent(Const.EVENT_START_MAINPROGRESSBAR);
		appEx.sendBroadcast(startIntent);
		try {
			appEx.getAPIManager().requestSectionFeed(caObj.sectionURL, true);
		} catch (Exception e) {
			e.printStackTrace();
			appEx.sendBroadcast(new Intent(Const.EVENT_STOP_MAINPROGRESSBAR));
		}
	}

	@Override
	public String getActivityClassName() {
		return SpecialReportActivity.class.getName();
	}

	/**
	 * Tab count, titles and fragments all come from sectionList, read under lock.
	 */
	class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The type decides the fragment. "news", "videos" and "photos" get both the index and
			// the section object, and the latter two also get content type 1. "livestreaming" and
			// "html" get a web view of the section URL with override mode 2 or 1. Any other type
			// gets an empty Fragment.
			Fragment fragment = null;
			synchronized (lock) {
				SectionObj sectionObj = sectionList.get(position);

				if (sectionObj.sectionType.equals("news")) {
					fragment = new SpecialNewsListingFragment();
					Bundle argument = new Bundle();
					argument.putSerializable(Const.DATA_SECTIONINDEX_OBJ,
							caObj);
					argument.putSerializable(Const.DATA_SECTION_OBJ, sectionObj);
					fragment.setArguments(argument);
				} else if (sectionObj.sectionType.equals("videos")) {
					fragment = new VideoFragment();
					Bundle argument = new Bundle();
					argument.putSerializable(Const.DATA_SECTIONINDEX_OBJ,
							caObj);
					argument.putSerializable(Const.DATA_SECTION_OBJ, sectionObj);
					AppLog.log("sectionObj.sectionURL::" + sectionObj.sectionURL);
					argument.putSerializable(Const.DATA_CONTENTTYPE,
							1);
					fragment.setArguments(argument);
				} else if (sectionObj.sectionType.equals("photos")) {
					fragment = new PhotoGalleryFragment();
					Bundle argument = new Bundle();
					argument.putSerializable(Const.DATA_SECTIONINDEX_OBJ,
							caObj);
					argument.putSerializable(Const.DATA_SECTION_OBJ, sectionObj);
					argument.putSerializable(Const.DATA_CONTENTTYPE,
							1);
					fragment.setArguments(argument);
				} else if (sectionObj.sectionType.equals("livestreaming")) {
					fragment = new WebViewFragment();
					Bundle argument = new Bundle();
					argument.putSerializable(Const.DATA_URL,
							sectionObj.sectionURL);
					argument.putSerializable(Const.DATA_OVERRIDEURLLOADING,
							2);
					fragment.setArguments(argument);
				} else if (sectionObj.sectionType.equals("html")) {
					// FragmentPagerAdapter calls getItem only when no fragment for the position
					// exists in the FragmentManager. So these tracking calls fire when the html
					// tab's fragment is created, not on every visit to it.
					performCXSense(position);
					callLotameCrowdControl(position);
					fragment = new WebViewFragment();
					Bundle argument = new Bundle();
					argument.putSerializable(Const.DATA_URL,
							sectionObj.sectionURL);
					argument.putSerializable(Const.DATA_OVERRIDEURLLOADING,
							1);
					fragment.setArguments(argument);
				} else
					fragment = new Fragment();
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String category = "";
			synchronized (lock) {
				// Titles are the category in upper case, or empty while the list is null.
				if (sectionList != null)
					category = sectionList.get(position).category.toUpperCase();
			}
			return category;
		}

		@Override
		public int getCount() {
			int count = 0;
			synchronized (lock) {
				count = sectionList == null ? 0 : sectionList.size();
			}
			return count;
		}
	}

	ProgressBar progressBar = null;

	/**
	 * The bar is looked up lazily. stopProgressBar drops the reference, so the next start finds
	 * the view again.
	 */
	protected synchronized void startProgressBar() {
		if (progressBar == null) {
			progressBar = (ProgressBar) findViewById(R.id.mainprogress);
		}
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
	}

	protected synchronized void stopProgressBar() {
		if (progressBar != null)
			progressBar.setVisibility(View.INVISIBLE);
		progressBar = null;
	}

	/**
	 * Sends a page-view event for the section URL at pos, carrying device OS, type, brand and OS
	 * version. Any exception is logged and not thrown.
	 */
	public void performCXSense(int pos) {

		try {
			if (pos >= 0 && pos < sectionList.size()) {
				SectionObj sectionObj = sectionList.get(pos);
				Tracker tracker = AltetraInsight
						.newTracker("YOUR_ALTETRA_SITE_ID");
				Storage.LoadUID(getApplicationContext());
				Map<String, String> userIds = new LinkedHashMap<String, String>();
				userIds.put("mdc", Storage.UID);

				// The stored user id is attached only when it is non-empty.
				if (!Storage.UID.isEmpty()) {
					// Send UIDs with page request.
					tracker.setExternalUserIds(userIds);
				}
				// Send page view event.
				tracker.trackEvent(new PageViewEventBuilder()
						.setLocation(sectionObj.sectionURL)
						.set("cp_mdc-mobile", "true")
						.set("cp_mdc-device_os", "android")
						.set("cp_mdc-device_type",
								Const.DEVICETYPE != null
										&& Const.DEVICETYPE.equals("tablet") ? "mobileandroidtablet"
										: "mobileandroidphone")
						.set("cp_mdc-device_brand", Build.MANUFACTURER)
						.set("cp_mdc-device_os_version", Build.VERSION.RELEASE)
						.build());
			}
		} catch (Exception e) {
			Log.i("AltetraException", e.getMessage());
		}
	}

	/**
	 * Adds four "seg" values to the shared SplashActivity.CCHTTPS client: the channel category,
	 * device type, OS version and brand. A background thread then sends them.
	 */
	public void callLotameCrowdControl(int pos) {
		try {
			if (pos >= 0 && pos < sectionList.size()) {
				SectionObj sectionObj = sectionList.get(pos);
				SplashActivity.CCHTTPS.add(
						"seg",
						"Channel8news:Channel:"
								+ sectionObj.enCategory);
				SplashActivity.CCHTTPS
						.add("seg",
								"device_type = "
										+ (Const.DEVICETYPE != null
												&& Const.DEVICETYPE
														.equals("tablet") ? "mobileandroidtablet"
												: "mobileandroidphone"));
				SplashActivity.CCHTTPS.add("seg", "device_os = android:"
						+ Build.VERSION.RELEASE);
				SplashActivity.CCHTTPS.add("seg", "device_brand = "
						+ Build.MANUFACTURER);

				Thread t = new Thread() {
					@Override
					public void run() {
						// This runs off the UI thread. It checks every 500 ms until the client has
						// an id, then calls bcp once and logs the result.
						while (SplashActivity.CCHTTPS
								.getId() == null) {
							Log.d(CrowdControl.LOG_TAG,
									"Waiting for id to generate...");
							try {
								sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

						try {
							SplashActivity.CCHTTPS
									.bcp();
							Log.e("Lotame Response", "Call Success");
						} catch (ClientProtocolException e) {
							Log.e("Lotame Response", "Call Fail");
						} catch (IOException e) {
							Log.e("Lotame Response", "Call Fail");
						}

					}

				};
				t.start();
			}
		} catch (Exception e) {
			Log.i("LotameException", e.getMessage());
		}
	}

}

/*
 * Hosts the app's main pager of seven tabs, with a tab indicator, and the buttons that open
 * settings and search. The selected tab is kept in the static ApplicationEx.menu_id: it comes from
 * the launching intent, changes when a page is selected or a broadcast asks for a tab, and is
 * restored on each resume. onResumeEx also shows any push title and message carried in the intent,
 * opens a pushed URL, registers the tab receiver and starts two five-minute timers. onPauseEx
 * undoes the receiver and timers, so resume and pause must stay paired. Page changes and resumes
 * feed trackOmniture, which sends one analytics event per set needTrack.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.AnalyticsManager;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.valnedor.mobilepushlibrary.data.MCPushMessage;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.custom.TabPageIndicator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ContainerActivity extends BaseFragmentActivity {

	/**
	 * Tab titles in page order; the length sets the page count, and the order must match the
	 * positions in ContainerAdapter.getItem.
	 */
	private String[] CONTENT = null;
	ViewPager pager = null;
	TabPageIndicator indicator = null;

	private Timer myTimer = null;
	private WeatherTimerTask weatherTimerTask = null;
	private BkTimerTask bkTimerTask = null;

	/**
	 * Written only by LiveStreamTimerTask; a non-empty link switches trackOmniture to its other
	 * code table.
	 */
	CategoryObj liveStreamingObj = null;
	CategoryObj liveStreamingObj2 = null;
	/**
	 * Read once in onCreate; when non-null, page 0 becomes a WebViewFragment showing its link.
	 */
	CategoryObj webHomePageObj = null;

	String url = "";
	String title = "";
	String msg = "";

	/*ApplicationEx.menu_id: 0 -> Home
           1 -> News
           2 -> Special Report
           3 -> Current Affair
           4 -> News Bulletin
           5 -> Video
           6 -> Photo
     */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);

		webHomePageObj = appEx.getAPIManager().getWebHomePageCategoryObj();

		AppLog.log("LIVE STREAMING::"
				+ (liveStreamingObj == null ? "NA" : "YES"));

		// With no extra the default -1 selects page 0; an extra of 3 makes the resume step open
		// page 3.
		int tab_id = getIntent().getIntExtra(Const.DATA_TAB_ID, -1);
		title = getIntent().getStringExtra(Const.DATA_PUSHTITLE);
		msg = getIntent().getStringExtra(Const.DATA_PUSHMSG);

		if (tab_id == -1)
			ApplicationEx.menu_id = 0;
		else {
			ApplicationEx.menu_id = tab_id;
		}

		// Index n here is the title of page n in getItem, so both must change together.
		CONTENT = new String[] { getText(R.string.tab_main).toString(),
				getText(R.string.tab_news).toString(),
				getText(R.string.tab_specialreport).toString(),
				getText(R.string.tab_ca).toString(),
				getText(R.string.tab_newsbulletin).toString(),
				getText(R.string.tab_video).toString(),
				getText(R.string.tab_photo).toString() };

		FragmentPagerAdapter adapter = new ContainerAdapter(
				getSupportFragmentManager());

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);

		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				// Set before trackOmniture, which clears it again, so each page selection sends
				// one event.
				needTrack = true;
				ApplicationEx.menu_id = pos;
				trackOmniture(pos);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		findViewById(R.id.icon_info).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);

		// The timer and tasks are only created here; onResumeEx replaces and schedules them.
		try {
			myTimer = new Timer();
			weatherTimerTask = new WeatherTimerTask();
			bkTimerTask = new BkTimerTask();
		} catch (Exception e) {
            AppLog.log(e.getMessage());
		}
	}

	@Override
	public void onClickEvent(View v) {
		AppLog.log("onClickEvent:" + v.getId());

		Intent settingActivity;

		switch (v.getId()) {
		case R.id.icon_info:
			// A tablet device type opens the tablet settings screen; any other or null type opens
			// the phone one.
			if (Const.DEVICETYPE != null
					&& Const.DEVICETYPE.equals("tablet"))
				settingActivity = new Intent(ContainerActivity.this,
						SettingTabletActivity.class);
			else
				settingActivity = new Intent(ContainerActivity.this,
						SettingActivity.class);

			settingActivity.putExtra(Const.DATA_SHOWHEADERIMG, true);
			startActivity(settingActivity);
			// Enter animation 0 shows the new screen without an entry animation while this screen
			// holds.
			overridePendingTransition(0, R.anim.hold);
			break;
		case R.id.icon_search:
			Intent searchActivity = new Intent(ContainerActivity.this,
					SearchActivity.class);
			startActivity(searchActivity);
			overridePendingTransition(0, R.anim.hold);
			break;
		}
	}

	private void trackOmniture(int pos) {
		try {
			// The flag is cleared before tracking, so a later call sends nothing until needTrack
			// is set again.
			if (needTrack) {
				needTrack = false;
				// Two code tables are used: with a live-stream link, position 2 sends 11 and
				// position 7 sends 6; without one, position 2 sends 10 and position 7 sends
				// nothing.
				if (liveStreamingObj != null && liveStreamingObj.link != null
						&& !liveStreamingObj.link.equals("")) {
					switch (pos) {
					case 0:
						AnalyticsManager.getInstance(appEx).track(
								0, "", "", "", "");
						break;
					case 1:
						AnalyticsManager.getInstance(appEx).track(
								1, "", "", "", "");
						break;
					case 2:
						AnalyticsManager.getInstance(appEx).track(
								11, "", "", "", "");
						break;
					case 3:
						AnalyticsManager.getInstance(appEx).track(
								10, "", "", "", "");
						break;
					case 4:
						AnalyticsManager.getInstance(appEx).track(
								8, "", "", "", "");
						break;
					case 5:
						AnalyticsManager.getInstance(appEx).track(
								9, "", "", "", "");
						break;
					case 6:
						AnalyticsManager.getInstance(appEx).track(
								4, "", "", "", "");
						break;
					case 7:
						AnalyticsManager.getInstance(appEx).track(
								6, "", "", "", "");
						break;
					}
				} else {
					switch (pos) {
					case 0:
						AnalyticsManager.getInstance(appEx).track(
								0, "", "", "", "");
						break;
					case 1:
						AnalyticsManager.getInstance(appEx).track(
								1, "", "", "", "");
						break;
					case 2:
						AnalyticsManager.getInstance(appEx).track(
								10, "", "", "", "");
						break;
					case 3:
						AnalyticsManager.getInstance(appEx).track(
								8, "", "", "", "");
						break;
					case 4:
						AnalyticsManager.getInstance(appEx).track(
								9, "", "", "", "");
						break;
					case 5:
						AnalyticsManager.getInstance(appEx).track(
								4, "", "", "", "");
						break;
					case 6:
						AnalyticsManager.getInstance(appEx).track(
								6, "", "", "", "");
						break;
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets onResumeEx, which runs after this, read the new push
		// extras.
		setIntent(intent);
	};

	class ContainerAdapter extends FragmentPagerAdapter {
		public ContainerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle args = null;
			Fragment frag;

			// Phone and tablet differ only at positions 0 and 4, where tablet-specific fragments
			// are used.
			if (Const.DEVICETYPE != null
					&& Const.DEVICETYPE.equals("tablet")) {
				switch (position) {
				case 0:
					// A web home page replaces the native home fragment, with its link passed as
					// the URL argument.
					if (webHomePageObj != null) {
						args = new Bundle();
						frag = new WebViewFragment();

						args.putSerializable(Const.DATA_URL,
								webHomePageObj.link);

						// The value 1 is passed under the URL-loading override key to the web
						// fragment.
						args.putSerializable(Const.DATA_OVERRIDEURLLOADING,
								1);

						frag.setArguments(args);
					} else
						frag = new HomePageTabletFragment();
					break;
				case 1:
					frag = new NewsCategoryFragment();
					break;
				case 2:
					frag = new SpecialReportFragment();
					break;
				case 3:
					frag = new CurrentAffairFragment();
					break;
				case 4:
					frag = new NewsBulletinTabletFragment();
					break;
				case 5:
					frag = new VideoTabFragment();
					break;
				case 6:
					frag = new PhotoTabFragment();
					break;
				// Positions outside 0–6 fall back to the phone home fragment.
				default:
					frag = new HomePageFragment();
					break;
				}
			} else {
				switch (position) {
				case 0:
					if (webHomePageObj != null) {
						args = new Bundle();
						frag = new WebViewFragment();

						args.putSerializable(Const.DATA_URL,
								webHomePageObj.link);
						args.putSerializable(Const.DATA_OVERRIDEURLLOADING,
								1);

						frag.setArguments(args);
					} else
						frag = new HomePageFragment();
					break;
				case 1:
					frag = new NewsCategoryFragment();
					break;
				case 2:
					frag = new SpecialReportFragment();
					break;
				case 3:
					frag = new CurrentAffairFragment();
					break;
				case 4:
					frag = new NewsBulletinFragment();
					break;
				case 5:
					frag = new VideoTabFragment();
					break;
				case 6:
					frag = new PhotoTabFragment();
					break;
				default:
					frag = new HomePageFragment();
					break;
				}
			}
			return frag;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside the title array for any position.
			return CONTENT[position % CONTENT.length];
		}

		@Override
		public int getCount() {
			return CONTENT.length;
		}
	}

	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());

			// Only the show-tab event is handled; other actions are just logged.
			if (intent.getAction().equals(Const.EVENT_SHOWTAB)) {
				int tabId = intent.getIntExtra(Const.DATA_TAB_ID, 0);
				AppLog.log("onReceive:" + intent.getAction() + "::tabId="
						+ tabId);

				// Broadcast tab ids map to pages: 0 to page 3, 1 to page 4, 2 to page 2, and any
				// other id changes nothing.
				if (tabId == 0)
					indicator.setCurrentItem(3);
				else if (tabId == 1)
					indicator.setCurrentItem(4);
				else if (tabId == 2)
					indicator.setCurrentItem(2);
			}
		}
	};

	@Override
	public void onResumeEx() {
		// Re-read on each resume because onNewIntent may have replaced the intent.
		title = getIntent().getStringExtra(Const.DATA_PUSHTITLE);
		msg = getIntent().getStringExtra(Const.DATA_PUSHMSG);

		if (msg != null && !msg.equals("")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this,
					android.R.style.Theme_DeviceDefault_Dialog_MinWidth);

			alert.setTitle(title)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).setMessage(msg);

			alert.show();

			// Blanking both extras stops the same dialog from showing again on the next resume.
			getIntent().putExtra(Const.DATA_PUSHMSG, "");
			getIntent().putExtra(Const.DATA_PUSHTITLE, "");
		}

        //check intent is from push notification
        if (getIntent() != null && getIntent().hasExtra("mc_push_message") ) {
            // A pushed message with a non-empty URL opens that URL in WebViewActivity with the
            // push header title.
            MCPushMessage message = getIntent().getParcelableExtra("mc_push_message");
            if (!TextUtils.isEmpty(message.url)) {
                Intent startActivity = new Intent(this, WebViewActivity.class);
                startActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.header_push));
                startActivity.putExtra(Const.DATA_URL, message.url);
                startActivity.putExtra(Const.DATA_NOTIFICATION, true);
                // No-history keeps the web page off the back stack once left, and clear-top with
                // single-top reuses an existing WebViewActivity.
                startActivity.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startActivity);
            }
            // Removing the extra makes the push URL open only once, not on every later resume.
            getIntent().removeExtra("mc_push_message");
        }

		// Registration must be paired with the unregister in onPauseEx; unregistering a receiver
		// that is not registered throws IllegalArgumentException.
		registerReceiver(receiver, new IntentFilter(Const.EVENT_SHOWTAB));

		// Restores the tab from menu_id, which onCreate, page selection and the receiver update.
		indicator.setCurrentItem(ApplicationEx.menu_id);
		// Tracks the current page only if needTrack is already set.
		trackOmniture(pager.getCurrentItem());

		List<CategoryObj> list = appEx.getAPIManager().getNewsCategoryList();

		// A non-empty category list starts the refresh timers; a null or empty list sends the user
		// to the splash screen.
		if (list != null && list.size() > 0) {
			try {
				// A cancelled Timer cannot schedule again, and a TimerTask cannot be scheduled
				// twice, so both are rebuilt before scheduling.
				myTimer.cancel();
				myTimer = new Timer();
				weatherTimerTask = new WeatherTimerTask();
				bkTimerTask = new BkTimerTask();
				// 300000 ms makes the first run five minutes after resume and each later run five
				// minutes apart.
				myTimer.scheduleAtFixedRate(weatherTimerTask, 300000, 300000); // 300s <-> 5 mins
				myTimer.scheduleAtFixedRate(bkTimerTask, 300000, 300000);
			} catch (Exception e) {
                AppLog.log(e.getMessage());
			}
		} else {
			Intent splashActivity = new Intent(ContainerActivity.this,
					SplashActivity.class);
			// This activity is not finished here, so it stays under the splash screen.
			startActivity(splashActivity);
		}
	}

	@Override
	public void onDestroyEx() {
		try {
			// Any null field throws here, which the catch only logs.
			myTimer.cancel();
			myTimer = null;

			weatherTimerTask.cancel();
			weatherTimerTask = null;

			bkTimerTask.cancel();
			bkTimerTask = null;
		} catch (Exception e) {
            AppLog.log(e.getMessage());
		}
	}

	@Override
	public void onPauseEx() {
		unregisterReceiver(receiver);

		try {
			// Cancelling stops both tasks while paused; onResumeEx builds a new timer.
			myTimer.cancel();
		} catch (Exception e) {
            AppLog.log(e.getMessage());
		}
	}

	class WeatherTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				// TimerTask runs on the Timer's background thread, so the request is posted to the
				// UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						appEx.getAPIManager().requestWeatherFeed(true);
					}
				});
			} catch (Exception e) {

			}
		}
	}

	class BkTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Breaking news is requested only when the API manager has a breaking-news
						// category.
						CategoryObj brCategoryObj = appEx.getAPIManager()
								.getBreakingNewsCategoryObj();
						if (brCategoryObj != null) {
							appEx.getAPIManager().requestBreakingNews(
									brCategoryObj.link, true);
						}
					}
				});
			} catch (Exception e) {

			}
		}
	}

	class LiveStreamTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Refreshes the field that trackOmniture reads, then requests each
						// live-stream feed whose link is non-empty.
						liveStreamingObj = appEx.getAPIManager()
								.getLiveStreamingCategoryObj();
						if (liveStreamingObj != null
								&& liveStreamingObj.link != null
								&& !liveStreamingObj.link.equals("")) {
							appEx.getAPIManager().requestLiveStreamingFeed(
									liveStreamingObj.link, false);
						}

						// livestreaming2
						liveStreamingObj2 = appEx.getAPIManager()
								.getLiveStreaming2CategoryObj();
						if (liveStreamingObj2 != null
								&& liveStreamingObj2.link != null
								&& !liveStreamingObj2.link.equals("")) {
							appEx.getAPIManager().requestLiveStreamingFeed(
									liveStreamingObj2.link, false);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getActivityClassName() {
		return ContainerActivity.class.getName();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// The radio is stopped before finishing, so playback does not continue after leaving by
		// back.
		appEx.stopRadio();
		finish();
	}

}

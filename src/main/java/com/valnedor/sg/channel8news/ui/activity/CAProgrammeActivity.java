/*
 * Hosts a programme's tabbed sections: onCreate resolves the section index object, loads its
 * section list and binds a pager plus tab indicator whose pages are built per section type by the
 * inner adapter. A broadcast receiver, registered in onResumeEx and removed in onPauseEx, swaps in
 * a reloaded section list and drives a shared progress bar, with the lock object serializing list
 * swaps against adapter reads. Page changes trigger analytics through trackOmniture, and one
 * section type instead opens an email composer for submitting news, optionally with a picked photo
 * or video attached through onActivityResult.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

public class CAProgrammeActivity extends BaseFragmentActivity {

	FragmentStatePagerAdapter adapter = null;
	ViewPager pager = null;
	SectionIndexObj caObj = null;
	List<SectionObj> sectionList = null;
	TabPageIndicator indicator = null;
	/**
	 * Shared monitor for sectionList; the receiver replaces the list and the adapter reads it
	 * inside blocks on this object.
	 */
	private Byte lock = new Byte((byte) 0);
	ProgressBar progressBar = null;
	/**
	 * Starts as the default submission address and is switched to the frontline address when the
	 * programme title matches that tab's name, ignoring case.
	 */
	String email_addr = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camain);

		findViewById(R.id.header).setOnClickListener(this);

		caObj = (SectionIndexObj) getIntent().getSerializableExtra(
				Const.DATA_SECTIONINDEX_OBJ);
		// An object without an English title is treated as incomplete and replaced by the full one
		// looked up by its section URL.
		if (caObj.enTitle == null || caObj.enTitle.equals(""))
			caObj = appEx.getAPIManager().getSectionIndexObj(caObj.sectionURL);

		TextView textView = (TextView) findViewById(R.id.header_text);
		textView.setText(caObj.title);

		email_addr = getString(R.string.submitnews_email_to_hellosg);
		if (caObj.title.equalsIgnoreCase(getString(R.string.tab_frontline))) {
			email_addr = getString(R.string.submitnews_email_to_frontline);
		}
		// May be null before the feed has loaded; getCount and getPageTitle guard against that.
		sectionList = appEx.getAPIManager().getSectionList(caObj.sectionURL);
		adapter = new MyAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int pos) {
				// Re-arms the one-shot tracking flag so the newly selected page is reported.
				needTrack = true;
				trackOmniture(pos);
				SectionObj sectionObj = sectionList.get(pos);
				// This section has no page content of its own: selecting it opens the email
				// chooser and then jumps the pager back to the first tab.
				if (sectionObj.enCategory.equals("caugc")) {
					submitNews(null);
					gototab();
				}
			}
		});

		trackOmniture(0);
		findViewById(R.id.icon_info).setOnClickListener(this);
		findViewById(R.id.icon_search).setOnClickListener(this);
	}

	/**
	 * Reports at most once per arming of needTrack; the flag is cleared before tracking and set
	 * again on any exception so the next call retries. Sections of a type not listed below clear
	 * the flag without sending anything. Example: pos 1 of type "photos" sends 22 with
	 * caObj.enTitle.
	 */
	private void trackOmniture(int pos) {
		try {
			if (needTrack && sectionList != null && pos >= 0
					&& pos < sectionList.size()) {
				needTrack = false;

				SectionObj sectionObj = sectionList.get(pos);
				if (sectionObj.sectionType.equals("episode"))
					AnalyticsManager.getInstance(appEx).track(
							20, caObj.enTitle,
							"", "", "");
				else if (sectionObj.sectionType.equals("photos"))
					AnalyticsManager.getInstance(appEx).track(
							22, caObj.enTitle,
							"", "", "");
				else if (sectionObj.sectionType.equals("livestreaming"))
					AnalyticsManager.getInstance(appEx).track(
							25,
							caObj.enTitle, "", "", "");
				else if (sectionObj.sectionType.equals("html"))
					AnalyticsManager.getInstance(appEx).track(
							24, caObj.enTitle, "",
							sectionObj.enCategory, "");
			}
		} catch (Exception e) {
			needTrack = true;
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header:
			finish();
			break;
		case R.id.icon_info:
			Intent sIntent = null;
			// Tablets get the tablet settings screen; a null device type falls back to the phone
			// screen.
			if (Const.DEVICETYPE != null && Const.DEVICETYPE.equals("tablet")) {
				sIntent = new Intent(this, SettingTabletActivity.class);
			} else {
				sIntent = new Intent(this, SettingActivity.class);
			}
			sIntent.putExtra(Const.DATA_SECTIONINDEX_OBJ, caObj);
			startActivity(sIntent);
			// The new screen appears without an enter animation while this one plays the hold
			// animation.
			overridePendingTransition(0, R.anim.hold);
			break;
		case R.id.icon_search:
			Intent searchIntent = new Intent(this, SearchActivity.class);
			startActivity(searchIntent);
			overridePendingTransition(0, R.anim.hold);
			break;
		}
	}

	@Override
	public void onResumeEx() {
		// One receiver is registered under four separate filters; the single unregisterReceiver
		// call in onPauseEx removes all of them.
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_SECTIONS_LOADED));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_START_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_STOP_MAINPROGRESSBAR));
		registerReceiver(receiver, new IntentFilter(
				Const.EVENT_HTTP_EXCEPTION));

		trackOmniture(pager.getCurrentItem());

		// refresh when the feed is older than 10 minutes or no sections are shown
		if (appEx.getAPIManager().isRequestFeed(caObj.sectionURL,
				600000L)
				|| (adapter != null && adapter.getCount() <= 0)) {
			refresh();
		}

	}

	@Override
	public void onDestroyEx() {
		try {
			if (pager != null) {
				// Detaching the adapter lets the pager drop its fragments; the adapter reference
				// is cleared even if this throws.
				pager.setAdapter(null);
			}
		} catch (Exception e) {
		} finally {
			adapter = null;
		}
	}

	@Override
	public void onPauseEx() {
		unregisterReceiver(receiver);
	}

	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.log("onReceive:" + intent.getAction());
			// The progress bar is stopped first, then the list is swapped under the lock so
			// adapter reads never see a half-updated reference. Because getItemPosition returns
			// POSITION_NONE, notifyDataSetChanged rebuilds every page from the new list.
			if (intent.getAction().equals(Const.EVENT_SECTIONS_LOADED)) {
				stopProgressBar();
				synchronized (lock) {
					sectionList = appEx.getAPIManager().getSectionList(
							caObj.sectionURL);
				}
				AppLog.log("Section Count::" + adapter.getCount());
				try {
					adapter.notifyDataSetChanged();
					indicator.notifyDataSetChanged();
					trackOmniture(pager.getCurrentItem());
				} catch (Exception e) {
				}
			} else if (intent.getAction().equals(Const.EVENT_START_MAINPROGRESSBAR)) {
				startProgressBar();
			} else if (intent.getAction().equals(Const.EVENT_STOP_MAINPROGRESSBAR)) {
				stopProgressBar();
			} else if (intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)) {
				// An HTTP failure only hides the progress bar; the existing pages stay as they
				// were.
				stopProgressBar();
			}
		}
	};

	@Override
	public void refresh() {
		// Shows the progress bar through a broadcast; the receiver hides it again on the loaded,
		// stop or HTTP exception events. Exceptions from the request are swallowed, so the bar can
		// stay visible if none of those events arrives.
		Intent intent = new Intent(Const.EVENT_START_MAINPROGRESSBAR);
		appEx.sendBroadcast(intent);
		try {
			appEx.getAPIManager().requestSectionFeed(caObj.sectionURL, true);
		} catch (Exception e) {
		}
	}

	@Override
	public String getActivityClassName() {
		// Includes the English title so each programme has its own name.
		return CAProgrammeActivity.class.getName() + ":" + caObj.enTitle;
	}

	/**
	 * The bar is looked up lazily and stopProgressBar drops the reference, so every start finds
	 * the view again.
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

	/**
	 * Sends a page view for the section at index i, silently skipping out-of-range indexes; an
	 * empty stored UID is not attached as an external id. Any exception is only logged.
	 */
	public void performCXSense(int i) {
		try {
			if (i >= 0 && i < sectionList.size()) {
				SectionObj sectionObj = sectionList.get(i);

				Tracker tracker = AltetraInsight
						.newTracker("YOUR_ALTETRA_SITE_ID");

				Storage.LoadUID(getApplicationContext());
				Map<String, String> ids = new LinkedHashMap<String, String>();
				ids.put("mdc", Storage.UID);

				if (!Storage.UID.isEmpty()) {
					tracker.setExternalUserIds(ids);
				}

				PageViewEventBuilder pageView = new PageViewEventBuilder()
						.setLocation(sectionObj.sectionURL)
						.set("cp_mdc-mobile", "true")
						.set("cp_mdc-device_os", "android")
						.set("cp_mdc-device_type",
								(Const.DEVICETYPE != null && Const.DEVICETYPE
										.equals("tablet")) ? "mobileandroidtablet"
										: "mobileandroidphone")
						.set("cp_mdc-device_brand", android.os.Build.MANUFACTURER)
						.set("cp_mdc-device_os_version",
								android.os.Build.VERSION.RELEASE);

				tracker.trackEvent(pageView.build());
			}
		} catch (Exception ex) {
			Log.i("AltetraException", ex.getMessage());
		}
	}

	public void callLotameCrowdControl(int i) {
		try {
			if (i >= 0 && i < sectionList.size()) {
				SectionObj sectionObj = sectionList.get(i);

				// Four segments are queued: the section category, device type, OS version and
				// manufacturer.
				SplashActivity.CCHTTPS.add("seg", "Channel8news:Channel:"
						+ sectionObj.enCategory);
				SplashActivity.CCHTTPS.add("seg", "device_type = "
						+ ((Const.DEVICETYPE != null && Const.DEVICETYPE
								.equals("tablet")) ? "mobileandroidtablet"
								: "mobileandroidphone"));
				SplashActivity.CCHTTPS.add("seg", "device_os = android:"
						+ android.os.Build.VERSION.RELEASE);
				SplashActivity.CCHTTPS.add("seg", "device_brand = "
						+ android.os.Build.MANUFACTURER);

				// The call needs the client id, so a background thread polls every 500 ms until it
				// exists and only then sends; an interrupt is printed and the loop keeps waiting.
				Thread t = new Thread() {
					public void run() {
						while (SplashActivity.CCHTTPS.getId() == null) {
							// Id not yet ready
							Log.d(CrowdControl.LOG_TAG,
									"Waiting for id to generate...");
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						try {
							SplashActivity.CCHTTPS.bcp();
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
		} catch (Exception ex) {
			Log.i("LotameException", ex.getMessage());
		}
	}

	private void gototab() {
		// Moves back to the first tab after the submission chooser has been opened.
		pager.setCurrentItem(0);
	}

	private void submitNews(String attachment) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { email_addr });
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.submitnews_email_subject));
		i.putExtra(Intent.EXTRA_TEXT, getString(R.string.submitnews_email_message));

		if (attachment != null && !attachment.equals("")) {
			Uri uri = Uri.parse("file://" + attachment);
			i.putExtra(Intent.EXTRA_STREAM, uri);
		}
		try {
			startActivity(Intent.createChooser(i, getString(R.string.email_title)));

		} catch (android.content.ActivityNotFoundException ex) {
			AppLog.log("android.content.ActivityNotFoundException :: "
					+ ex.getMessage());
		}
	}

	public void setupSubmitNewsDialog() {
		String[] items = getResources().getStringArray(R.array.submitnews_options);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.txt_submitnews);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dialog_text, items);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Index 0 emails without an attachment; any other choice opens a picker limited to
				// images and videos under request code 2.
				if (which == 0) {
					submitNews(null);
					dialog.dismiss();

				} else {
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.setType("*/*");
					i.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
					i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivityForResult(Intent.createChooser(i, getText(R.string.txt_selectphotoorvideo).toString()), 2);
					dialog.dismiss();
				}
			}

		});
		final Dialog dialog = builder.create();
		dialog.show();
	}
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only the picker's request code 2 with a successful result.
		if (resultCode == RESULT_OK && requestCode == 2) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String attachmentFile = null;
			// The path stays null when the cursor is null, the data column is absent or the cursor
			// has no row, and the email is then sent without an attachment.
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (columnIndex >= 0 && cursor.moveToFirst())
						attachmentFile = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
			}
			submitNews(attachmentFile);
		}
	}

	/**
	 * Builds one page per section, chosen by the section's type string.
	 */
	class MyAdapter extends FragmentStatePagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every existing page to be recreated after notifyDataSetChanged, since
			// sections can change order or type on reload.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			AppLog.log("MyAdapter::getItem::" + position);
			synchronized (lock) {
				// Example: an "html" section reports analytics and becomes a web page with
				// override mode 1, "livestreaming" uses mode 2, "episode" and "photos" get list
				// and gallery fragments with content type 3, and any other type gets an empty
				// Fragment.
				SectionObj sectionObj = sectionList.get(position);
				if (sectionObj.sectionType.equals("html")) {
					performCXSense(position);

					callLotameCrowdControl(position);

					fragment = new WebViewFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable(Const.DATA_URL,
							sectionObj.sectionURL);
					bundle.putSerializable(Const.DATA_OVERRIDEURLLOADING, 1);
					fragment.setArguments(bundle);
				} else if (sectionObj.sectionType.equals("livestreaming")) {
					fragment = new WebViewFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable(Const.DATA_URL,
							sectionObj.sectionURL);
					bundle.putSerializable(Const.DATA_OVERRIDEURLLOADING, 2);
					fragment.setArguments(bundle);

				} else if (sectionObj.sectionType.equals("episode")) {
					fragment = new CAListingFragment();
					Bundle bundle = new Bundle();

					bundle.putSerializable(Const.DATA_SECTIONINDEX_OBJ, caObj);
					bundle.putSerializable(Const.DATA_SECTION_OBJ, sectionObj);
					bundle.putSerializable(Const.DATA_CONTENTTYPE, 3);

					fragment.setArguments(bundle);
				} else if (sectionObj.sectionType.equals("photos")) {
					fragment = new PhotoGalleryFragment();
					Bundle bundle = new Bundle();

					bundle.putSerializable(Const.DATA_SECTIONINDEX_OBJ, caObj);
					bundle.putSerializable(Const.DATA_SECTION_OBJ, sectionObj);
					bundle.putSerializable(Const.DATA_CONTENTTYPE, 3);

					fragment.setArguments(bundle);
				} else {
					fragment = new Fragment();
				}
			}

			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			synchronized (lock) {
				// Tabs are titled by each section's category; an empty title is used while no list
				// is loaded.
				if (sectionList != null)
					return (sectionList.get(position)).category;
				else
					return "";
			}
		}

		@Override
		public int getCount() {
			// Zero pages while the list is null, which also makes onResumeEx request a refresh.
			int i = 0;
			synchronized (lock) {
				if (sectionList == null)
					i = 0;
				else
					i = sectionList.size();
			}
			return i;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			// Pages past the end after the list shrank are also removed in their own transaction.
			if (position >= this.getCount()) {
				FragmentManager manager = ((Fragment) object)
						.getFragmentManager();
				FragmentTransaction trans = manager.beginTransaction();
				trans.remove((Fragment) object);
				trans.commit();
			}
		}
	}


}

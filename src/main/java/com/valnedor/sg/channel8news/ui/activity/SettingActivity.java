/*
 * Runs the settings screen: it hosts SettingFragment, whose option rows send their clicks back to
 * onClickEvent here, and a header search box that opens SearchActivity. The bulk download follows
 * a fixed chain of broadcasts. The Yes button in showDownloadPrompt creates the progress dialog
 * and wake lock, then sends EVENT_DOWNLOAD_ALL. The receiver runs downloadAll on a worker thread,
 * which posts EVENT_DOWNLOAD_ALL_STATUS values that the receiver applies to pDialog, and then
 * EVENT_DOWNLOAD_ALL_COMPLETED, which releases the lock and shows the result. pDialog, mWakeLock,
 * stopDownload and downloadError carry the state between these steps, the worker thread and
 * MyProgressDialog.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class SettingActivity extends BaseFragmentActivity {
	/**
	 * Bright-screen lock for the download: acquired in createProgressDialog and released on
	 * completion, on back from the progress dialog, or in onDestroyEx.
	 */
	protected PowerManager.WakeLock mWakeLock;
	/**
	 * Set in createProgressDialog and cleared by the completion handler; status updates are
	 * dropped while it is null.
	 */
	ProgressDialog pDialog = null;
	/**
	 * Set by MyProgressDialog on back and polled by the download thread between requests, which
	 * then returns without sending the completion event.
	 */
	boolean stopDownload = false;
	EditText inputText = null;
	ImageView icon_cleartext = null;
	/**
	 * Reset at the start of each downloadAll and set by any HTTP-exception broadcast received
	 * meanwhile; it only decides which message the completion dialog shows.
	 */
	boolean downloadError = false;

	/**
	 * Registered in onCreate for four actions and dispatches on the action string; it runs on the
	 * main thread, so the worker thread's progress reaches pDialog only through these broadcasts.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)) {
				// Only records the failure; the progress dialog stays open until the completion
				// event, whose message then reports a network error.
				downloadError = true;

			} else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL)) {
				downloadAll();
			} else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL_COMPLETED)) {
				// The lock is released before the dialog steps, so it is freed even if they throw;
				// any exception in this block is caught and ignored.
				try {
					if (mWakeLock != null && mWakeLock.isHeld()) {
						mWakeLock.release();
					}
					pDialog.setProgress(100);
					pDialog.dismiss();
					pDialog = null;
					AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this).create();
					alertDialog.setCanceledOnTouchOutside(false);
					// downloadError false shows the completed text; true shows the network-error
					// text instead.
					alertDialog.setMessage(getString(downloadError == false ? R.string.setting_downloadallcompleted : R.string.dialog_networkerror_msg));
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.show();
				} catch (Exception e) {
				}
			} else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL_STATUS)) {
				int value = intent.getIntExtra(Const.DATA_DOWNLOAD_ALL_STATUS, 0);
				// pDialog is null before a download starts and after it completes.
				if (pDialog != null) {
					pDialog.setProgress(value);
				}
			}
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		findViewById(R.id.header).setOnClickListener(this);

		// All four actions go to the same receiver, which tells them apart by action in onReceive.
		// It stays registered until onDestroyEx, so a download that ends while paused still closes.
		registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL_COMPLETED));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL_STATUS));
		registerReceiver(receiver, new IntentFilter(Const.EVENT_HTTP_EXCEPTION));

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only on first creation; adding it every time would stack two copies in the container.
		Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
		if (fragment_content == null) {
			ft.add(R.id.fragment_content, new SettingFragment(this));
			ft.commit();
		}

		// header setting
		icon_cleartext = (ImageView) findViewById(R.id.icon_cleartext);
		icon_cleartext.setVisibility(View.INVISIBLE);

		inputText = (EditText) findViewById(R.id.searchbar_searchtext);
		// Caps the search text at 30 characters.
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
		inputText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts once per Enter press, on key up only, hiding the keyboard before starting
				// the search.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
					doSearch();
				}
				// Returning false leaves the key event unconsumed, so the EditText still gets its
				// default handling.
				return false;

			}
		});
		inputText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable arg0) {
			}

			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			// Shows the clear icon only while the box has text; it starts invisible above to match
			// the empty box.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (inputText.getText().length() > 0) {
					icon_cleartext.setVisibility(View.VISIBLE);
				} else {
					icon_cleartext.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	private void doSearch() {
		String keyword = inputText.getText().toString();
		AppLog.log("doSearch::" + keyword);
		// An empty keyword starts no search.
		if (keyword == null || keyword.equals("")) {
			return;
		}
		Intent intentActivity = new Intent(SettingActivity.this, SearchActivity.class);
		intentActivity.putExtra(Const.DATA_SEARCHKEYWORD, keyword);
		startActivity(intentActivity);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Handles the header, which closes the screen, and the eight rows that SettingFragment wires
	 * to this activity: three open WebViewActivity with a URL and title, two open their own
	 * activities, and three open dialogs.
	 */
	@Override
	public void onClickEvent(View v) {
		Intent intentActivity;
		switch (v.getId()) {
		case R.id.header:
			finish();
			break;
		case R.id.about_layout:
			intentActivity = new Intent(SettingActivity.this, WebViewActivity.class);
			intentActivity.putExtra(Const.DATA_URL, "http://newsportal.example/html/app/about");
			intentActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.setting_aboutus));
			startActivity(intentActivity);
			break;
		case R.id.regulations_layout:
			intentActivity = new Intent(SettingActivity.this, WebViewActivity.class);
			intentActivity.putExtra(Const.DATA_URL, "http://newsportal.example/html/app/terms");
			intentActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.setting_regulation));
			startActivity(intentActivity);
			break;
		case R.id.privacy_layout:
			intentActivity = new Intent(SettingActivity.this, WebViewActivity.class);
			intentActivity.putExtra(Const.DATA_URL, "http://broadcaster.example/en/privacypolicy");
			intentActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.setting_privacypolicy));
			startActivity(intentActivity);
			break;
		case R.id.changefont_layout:
			setupFontDialog();
			break;
		case R.id.push_notification_layout:
			intentActivity = new Intent(SettingActivity.this, PushNotificationActivity.class);
			intentActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.setting_push_notification));
			startActivity(intentActivity);
			break;
		case R.id.contactus_layout:
			intentActivity = new Intent(SettingActivity.this, ContactActivity.class);
			startActivity(intentActivity);
			break;
		case R.id.submitnews_layout:
			setupSubmitNewsDialog();
			break;
		case R.id.dl_articles_layout:
			showDownloadPrompt();
		default:
			break;
		}
	}

	/**
	 * Asks before a bulk download; No only closes the prompt.
	 */
	public void showDownloadPrompt() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setMessage(this.getText(R.string.downloadall_prompt));
		alertDialog.setButton(this.getText(R.string.button_yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The progress dialog must exist before EVENT_DOWNLOAD_ALL goes out, because
				// status broadcasts are ignored while pDialog is null.
				createProgressDialog();
				appEx.sendBroadcast(new Intent(Const.EVENT_DOWNLOAD_ALL));
			}
		});
		alertDialog.setButton2(this.getText(R.string.button_no), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		alertDialog.show();
	}

	/**
	 * Hides the soft keyboard for the search box each time the screen resumes.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onResumeEx() {
		Tools.hideVirtualKeyboard(this, inputText);

	}

	@Override
	public void onDestroyEx() {
		// One call removes the receiver for all four actions registered in onCreate.
		unregisterReceiver(receiver);
		if (mWakeLock != null && mWakeLock.isHeld()) {
			// The wake lock is acquired in createProgressDialog and is released when the download
			// completes, or here if it is still held.
			mWakeLock.release();
		}
	}

	@Override
	public void onPauseEx() {
	}

	@Override
	public void refresh() {

	}

	@Override
	public String getActivityClassName() {
		return SettingActivity.class.getName();
	}

	/**
	 * Offers two submission routes: the first item sends the email at once without an attachment;
	 * the second opens a chooser for an image or video and continues in onActivityResult.
	 */
	public void setupSubmitNewsDialog() {
		final String[] items = { this.getText(R.string.submitnews_option1).toString(), this.getText(R.string.submitnews_option2).toString() };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.txt_submitnews);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dialog_text, items);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0)
					submitNews(null);
				else {
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.setType("*/*");
					i.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "video/*", "image/*" });
					i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					// Request code 2 is the value onActivityResult checks to pick up the chosen
					// file.
					startActivityForResult(Intent.createChooser(i, SettingActivity.this.getText(R.string.txt_selectphotoorvideo).toString()), 2);
				}
			}
		});

		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Turns the picked content URI into a file path through the MediaStore DATA column, then
	 * emails it; a cancelled pick or another request code does nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK && requestCode == 2) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			String attachmentFile = null;
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					// With no cursor, no first row or no DATA column, attachmentFile stays null
					// and the email goes out without an attachment.
					if (cursor.moveToFirst() && columnIndex >= 0) {
						attachmentFile = cursor.getString(columnIndex);
					}
				} finally {
					cursor.close();
				}
			}
			submitNews(attachmentFile);
		}
	}

	/**
	 * Builds an email intent addressed to the configured submission address and lets the user
	 * choose a mail app; if no app can handle it, the failure is only logged.
	 */
	private void submitNews(String attachment) {

		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString(R.string.submitnews_email_to) });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.submitnews_email_subject));
		i.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.submitnews_email_message));
		if (attachment != null && !attachment.equals("")) {
			Uri uri = Uri.parse("file://" + attachment);
			i.putExtra(Intent.EXTRA_STREAM, uri);
		}
		try {
			startActivity(Intent.createChooser(i, getString(R.string.email_title)));
		} catch (android.content.ActivityNotFoundException ex) {
			AppLog.log("android.content.ActivityNotFoundException :: " + ex.getMessage());
		}
	}

	/**
	 * Runs the whole download on a new thread and reports through broadcasts; both flags are reset
	 * first so a previous failed or cancelled run does not carry over.
	 */
	private void downloadAll() {
		downloadError = false;
		stopDownload = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 1 marks the main index request as started; category progress is added on top of
				// this base.
				updateProgressDialog(1);
				appEx.getAPIManager().requestMainIndexFeed(false);

				// stopDownload is checked only between requests, so back in the dialog takes
				// effect after the current request returns.
				if (stopDownload) {
					return;
				}

				int startProgressValue = 1;
				List<CategoryObj> l = appEx.getAPIManager().getNewsTypeCategoryList();
				if (l != null) {
					int index = 0;
					for (CategoryObj cat : l) {
						appEx.getAPIManager().requestArticleFeed(cat.link, false);
						index++;
						// Progress is the share of categories done plus the base 1: with 4
						// categories the first reports 1*100/4+1 = 26 and the second 51.
						updateProgressDialog((index * 100 / l.size() + startProgressValue));

						if (stopDownload) {
							return;
						}
					}
				}

				// An explicit 100 is sent before the completion event, also when the category list
				// is null.
				updateProgressDialog(100);
				appEx.sendBroadcast(new Intent(Const.EVENT_DOWNLOAD_ALL_COMPLETED));
			}
		}).start();
	}

	/**
	 * Progress goes out as a broadcast so the value reaches pDialog through the receiver on the
	 * main thread, not from the worker thread.
	 */
	private void updateProgressDialog(int status) {
		Intent intent = new Intent(Const.EVENT_DOWNLOAD_ALL_STATUS);
		intent.putExtra(Const.DATA_DOWNLOAD_ALL_STATUS, status);
		appEx.sendBroadcast(intent);
	}

	/**
	 * Keeps the screen on and shows a horizontal progress dialog from 0 to 100; any exception
	 * during setup is caught and ignored.
	 */
	@SuppressWarnings("deprecation")
	private void createProgressDialog() {
		try {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// A lock still held from an earlier run is released before the reference is replaced,
			// since the old handle is otherwise lost.
			if (mWakeLock != null && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
			mWakeLock.acquire();

			AppLog.log("createProgressDialog");
			pDialog = new MyProgressDialog(this);
			pDialog.setMessage(getString(R.string.setting_downloadingallarticles));
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Back may close the dialog (MyProgressDialog turns that into a stop), but touching
			// outside may not.
			pDialog.setCancelable(true);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Progress dialog whose back action also stops the download and frees the wake lock before
	 * closing.
	 */
	class MyProgressDialog extends ProgressDialog {
		public MyProgressDialog(Context context) {
			super(context);
		}

		@Override
		public void onBackPressed() {
			// backing out of the dialog stops the running download
			stopDownload = true;
			if (mWakeLock != null && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
			super.onBackPressed();
		}
	}

	/**
	 * Pending font choice: set to the stored id when the dialog opens, changed by each selection,
	 * and saved only on Submit.
	 */
	int fontsize = 0;

	/**
	 * The stored font size id doubles as the index of the preselected item in setting_change_font,
	 * so ids and array order must match.
	 */
	public void setupFontDialog() {
		AppLog.log("current font size:" + appEx.getAPIManager().getFontSizeId());
		fontsize = appEx.getAPIManager().getFontSizeId();

		final String[] items = getResources().getStringArray(R.array.setting_change_font);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.setting_fontsize);
		builder.setPositiveButton(R.string.button_submit, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				appEx.getAPIManager().setFontSizeId(fontsize);
				dialog.dismiss();
			}
		});

		// Cancel leaves the stored id untouched; the pending value is reloaded the next time the
		// dialog opens.
		builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.setSingleChoiceItems(items, fontsize, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				fontsize = item;
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
}

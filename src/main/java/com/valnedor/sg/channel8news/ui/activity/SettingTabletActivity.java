/*
 * Tablet settings screen that puts a settings list fragment beside a content pane. It routes list
 * taps to web pages, a news-submission form, a font-size picker, push settings, an email to
 * contact the team and a bulk article download. The download runs as a chain of broadcasts. The
 * confirm dialog opens a progress dialog and a wake lock and broadcasts a start event, the
 * receiver starts a worker thread, the thread reports progress and completion as further
 * broadcasts, and the receiver updates or closes the dialog on the main thread. A search bar opens
 * the search screen for the typed keyword. The receiver is registered in onCreate and unregistered
 * in onDestroyEx, which also drops any wake lock still held.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.mobilepushlibrary.MCMobilePush;
import com.valnedor.sg.channel8news.R;

import java.util.List;

public class SettingTabletActivity extends BaseFragmentActivity {
    FragmentManager fm = null;
    private int versionCode;
    private String versionName;
    /**
     * List fragment in the left pane; onClickEvent calls menuClick on it to highlight the tapped
     * row.
     */
    SettingFragment settingFragment = null;
    /**
     * Progress dialog for the bulk download; createProgressDialog creates it, and the receiver
     * feeds it and dismisses it.
     */
    ProgressDialog pDialog = null;
    /**
     * Written on the main thread when the progress dialog is backed out of and read by the
     * download thread, hence volatile.
     */
    volatile boolean stopDownload = false;
    EditText inputText = null;
    ImageView icon_cleartext = null;
    /**
     * Set when an HTTP exception broadcast arrives, reset when a download starts, and read at
     * completion to pick the message.
     */
    boolean downloadError = false;
    /**
     * Screen-dim wake lock held from the start of a download until it completes, is cancelled or
     * the activity is destroyed.
     */
    protected PowerManager.WakeLock mWakeLock;
    /**
     * Pending font-size index while the font dialog is open; it is saved only when Submit is
     * pressed.
     */
    int fontsize = 0;

    public SettingTabletActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tablet);

        findViewById(R.id.header).setOnClickListener(this);

        // One receiver is registered under four filters. The single unregisterReceiver call in
        // onDestroyEx removes all of them.
        registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL_COMPLETED));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_DOWNLOAD_ALL_STATUS));
        registerReceiver(receiver, new IntentFilter(Const.EVENT_HTTP_EXCEPTION));

        fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        // After recreation the fragment manager restores the list fragment itself, so a new one is
        // added only when none exists; otherwise the restored one is reused.
        Fragment fragment_list = fm.findFragmentById(R.id.fragment_list);
        if (fragment_list == null) {
            settingFragment = new SettingFragment(this);
            settingFragment.setTabletRequest(true);

            ft.add(R.id.fragment_list, settingFragment);
            ft.commit();
        } else {
            settingFragment = (SettingFragment) fragment_list;
        }

        ft = fm.beginTransaction();
        Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
        // On first creation the content pane starts on the about page.
        if (fragment_content == null) {
            findViewById(R.id.fragment_content).setVisibility(View.VISIBLE);
            Fragment f = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Const.DATA_URL, "http://www.newsportal.example/html/app/about");
            f.setArguments(bundle);

            ft.add(R.id.fragment_content, f);
            ft.commit();
        }


        // The version name goes into the contact email; if the package lookup fails, both version
        // fields keep their defaults.
        PackageManager packageManager = getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(
                        getPackageName(), 0);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        icon_cleartext = ((ImageView) findViewById(R.id.icon_cleartext));
        icon_cleartext.setVisibility(View.INVISIBLE);
        inputText = (EditText) findViewById(R.id.searchbar_searchtext);

        // Search input is capped at 30 characters.
        inputText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30)
        });

        inputText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one Enter press searches once; returning false also
                // leaves the event to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
                    doSearch();
                }
                return false;
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                if (inputText.getText().length() > 0)
                    icon_cleartext.setVisibility(View.VISIBLE);
                else
                    icon_cleartext.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
        });
    }

    private void doSearch() {
        String keyword = inputText.getText().toString();
        AppLog.log("doSearch::" + keyword);
        // Empty input is ignored, so Enter on a blank bar opens nothing.
        if (keyword != null && !keyword.equals("")) {
            Intent intentActivity = new Intent(this, SearchActivity.class);
            intentActivity.putExtra(Const.DATA_SEARCHKEYWORD, keyword);
            startActivity(intentActivity);
        }
    }

    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.changefont_layout:
                setupFontDialog();
                break;

            case R.id.header: {
                finish();
                break;
            }
            // The three web rows share one path: highlight the row in the list, then show a
            // WebViewFragment whose URL is chosen by id, with the about page as the fallback.
            case R.id.about_layout:
            case R.id.privacy_layout:
            case R.id.regulations_layout: {
                settingFragment.menuClick(v.getId());
                Fragment f = new WebViewFragment();
                Bundle bundle = new Bundle();

                if (v.getId() == R.id.regulations_layout)
                    bundle.putString(Const.DATA_URL, "http://www.newsportal.example/html/app/terms");
                else if (v.getId() == R.id.privacy_layout)
                    bundle.putString(Const.DATA_URL, "http://www.broadcaster.example/en/privacypolicy");
                else
                    bundle.putString(Const.DATA_URL, "http://www.newsportal.example/html/app/about");

                f.setArguments(bundle);

                // Replace when the pane already holds a fragment, add when it is empty.
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
                if (fragment_content == null)
                    ft.add(R.id.fragment_content, f);
                else
                    ft.replace(R.id.fragment_content, f);
                ft.commit();

                break;
            }

            case R.id.dl_articles_layout: {
                showDownloadPrompt();
                break;
            }

            case R.id.push_notification_layout: {
                Intent intentActivity = new Intent(this, PushNotificationActivity.class);
                intentActivity.putExtra(Const.DATA_HEADER_TITLE, getString(R.string.setting_push_notification));
                startActivity(intentActivity);
                break;
            }

            case R.id.contactus_layout: {
                // The message/rfc822 type narrows the chooser to mail apps. The body ends with the
                // app version and the push channel id, and if no app can take the intent the
                // failure is only logged.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contactus_email_to)});
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contactus_email_subject));
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.contactus_email_message)
                        + "\n\n\nVersion:" + versionName
                        + " [" + MCMobilePush.getInstance().getChannelId() + "]");
                try {
                    startActivity(Intent.createChooser(i, getString(R.string.email_title)));
                } catch (ActivityNotFoundException ex) {
                    AppLog.log("android.content.ActivityNotFoundException :: " + ex.getMessage());
                }
                break;
            }

            case R.id.submitnews_layout: {
                // Same add-or-replace step as the web rows, but showing the news-submission form.
                settingFragment.menuClick(v.getId());
                Fragment f = new SubmitNewsFragment();

                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment_content = fm.findFragmentById(R.id.fragment_content);
                if (fragment_content == null)
                    ft.add(R.id.fragment_content, f);
                else
                    ft.replace(R.id.fragment_content, f);
                ft.commit();
                break;
            }
            default:
                break;
        }
    }

    public void showDownloadPrompt() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(getText(R.string.downloadall_prompt));
        // Yes opens the progress dialog and takes the wake lock before the start event goes out,
        // so the first progress broadcasts already have a dialog to update. No only closes the
        // prompt.
        alertDialog.setButton(getText(R.string.button_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                createProgressDialog();
                appEx.sendBroadcast(new Intent(Const.EVENT_DOWNLOAD_ALL));
            }
        });
        alertDialog.setButton2(getText(R.string.button_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public void onResumeEx() {
        // Keeps the soft keyboard closed whenever the screen comes back to the front.
        Tools.hideVirtualKeyboard(this, inputText);
    }

    @Override
    public void onDestroyEx() {
        // One call removes the receiver from all four filters it was registered under.
        unregisterReceiver(receiver);
        releaseWakeLock();
    }

    @Override
    public void onPauseEx() {
    }

    @Override
    public void refresh() {
    }


    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // A receiver registered this way runs on the main thread, so it may touch dialogs even
            // though most events come from the download thread.
            if (intent.getAction().equals(Const.EVENT_HTTP_EXCEPTION)) {
                downloadError = true;
            } else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL)) {
                downloadAll();
            } else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL_COMPLETED)) {
                // Completion: release the wake lock, fill and close the progress dialog, then show
                // the network-error message or the done message depending on downloadError. Any
                // exception in these steps is caught, and then nothing is shown.
                releaseWakeLock();
                try {
                    pDialog.setProgress(100);
                    pDialog.dismiss();
                    pDialog = null;

                    AlertDialog alertDialog = new AlertDialog.Builder(SettingTabletActivity.this).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setMessage(getString(downloadError ? R.string.dialog_networkerror_msg : R.string.setting_downloadallcompleted));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                } catch (Exception e) {
                }
            } else if (intent.getAction().equals(Const.EVENT_DOWNLOAD_ALL_STATUS)) {
                // Progress percentage from the worker; it reads 0 if missing and is ignored when
                // no dialog exists.
                int value = intent.getIntExtra(Const.DATA_DOWNLOAD_ALL_STATUS, 0);
                if (pDialog != null)
                    pDialog.setProgress(value);
            }
        }
    };

    @Override
    public String getActivityClassName() {
        return SettingTabletActivity.class.getName();
    }

    public void onBackPressed() {
        // Back closes the screen directly, the same as tapping the header.
        finish();
    }

    public void setupFontDialog() {
        AppLog.log("current font size:"+appEx.getAPIManager().getFontSizeId());

        // The current size index preselects the matching radio item, so it must be a valid index
        // into the setting_change_font array.
        fontsize = appEx.getAPIManager().getFontSizeId();
        String[] items = getResources().getStringArray(R.array.setting_change_font);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.setting_fontsize);
        builder.setPositiveButton(R.string.button_submit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                appEx.getAPIManager().setFontSizeId(fontsize);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Selecting an item only updates the pending index; Submit stores it and Cancel discards
        // it.
        builder.setSingleChoiceItems(items, fontsize, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                fontsize = item;
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reports progress as a broadcast instead of touching the dialog, because the worker thread
     * calls it and the receiver applies it on the main thread.
     */
    private void updateProgressDialog(int status) {
        Intent intent = new Intent(Const.EVENT_DOWNLOAD_ALL_STATUS);
        intent.putExtra(Const.DATA_DOWNLOAD_ALL_STATUS, status);
        appEx.sendBroadcast(intent);
    }

    private void createProgressDialog() {
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while articles download.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            mWakeLock.acquire();

            AppLog.log("createProgressDialog");
            pDialog = new MyProgressDialog(this);
            pDialog.setMessage(getString(R.string.setting_downloadingallarticles));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelable so the back key reaches MyProgressDialog.onBackPressed, while touches
            // outside do not close it.
            pDialog.setCancelable(true);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    private void releaseWakeLock() {
        // Can be called more than once: the isHeld check skips a lock that is not held, and the
        // field is cleared afterwards.
        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();
        mWakeLock = null;
    }

    class MyProgressDialog extends ProgressDialog {
        public MyProgressDialog(Context context) {
            super(context);
        }

        @Override
        public void onBackPressed() {
            // Back on the progress dialog sets the flag the worker thread checks, and drops the
            // wake lock before the dialog closes.
            stopDownload = true;
            releaseWakeLock();
            super.onBackPressed();
        }
    }

    private void downloadAll() {
        // Both flags are reset before the thread starts, so an earlier cancel or error does not
        // carry over.
        stopDownload = false;
        downloadError = false;
        new Thread(new Runnable() {
            public void run() {
                int startProgressValue = 1, feedsDownloaded = 0;
                updateProgressDialog(startProgressValue);
                // The main index is fetched first, and the category list is read only after this
                // request returns.
                appEx.getAPIManager().requestMainIndexFeed(false);
                // A cancel during the index request skips all category downloads and the
                // completion event.
                if (!stopDownload) {
                    List<CategoryObj> newsCategoryList = appEx.getAPIManager().getNewsTypeCategoryList();
                    if (newsCategoryList != null) {
                        for (CategoryObj obj : newsCategoryList) {
                            appEx.getAPIManager().requestArticleFeed(obj.link, false);
                            // Progress is 1 plus the share of categories done, using integer
                            // division: with 4 categories the values are 26, 51, 76 and 101,
                            // followed by a final 100.
                            updateProgressDialog(startProgressValue + (++feedsDownloaded * 100 / newsCategoryList.size()));
                            // Back pressed on the progress dialog cancels the remaining downloads
                            if (stopDownload)
                                return;
                        }
                    }

                    // Reached when the loop ran without a cancel, or when the category list was
                    // null; in the null case progress jumps straight to 100 and completion is
                    // still announced.
                    updateProgressDialog(100);
                    appEx.sendBroadcast(new Intent(Const.EVENT_DOWNLOAD_ALL_COMPLETED));
                }
            }
        }).start();
    }
}

/*
 * Shows a contact screen whose buttons and labels close it, open an email composer or open the
 * phone dialer. onCreate wires each view to this activity as click listener and reads the app's
 * version name, which onClickEvent later appends to the email body. The email button and email
 * label share one branch, and the hotline button and label share another.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velneria.channel8news.util.AppLog;
import com.valnedor.mobilepushlibrary.MCMobilePush;
import com.valnedor.sg.channel8news.R;

public class ContactActivity extends BaseFragmentActivity {
	private ImageView close, email, hotline;
	private TextView txtemail, txthotline;
	/**
	 * Set in onCreate from the package info; if the lookup fails it stays null, and the email body
	 * then reads "Version:null".
	 */
	private String versionName;
	private int versionCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		close = (ImageView) findViewById(R.id.btn_close);
		email = (ImageView) findViewById(R.id.btn_email);
		hotline = (ImageView) findViewById(R.id.btn_hotline);

		txtemail = (TextView) findViewById(R.id.email);
		txthotline = (TextView) findViewById(R.id.hotline);

		close.setOnClickListener(this);
		email.setOnClickListener(this);
		hotline.setOnClickListener(this);

		txtemail.setOnClickListener(this);
		txthotline.setOnClickListener(this);

		// version name / code
		PackageManager package_manager = this.getPackageManager();
		if (package_manager != null) {
			try {
				// Flag 0 asks only for the basic package info, which is enough for the version
				// fields.
				PackageInfo packageInfo = package_manager.getPackageInfo(this.getPackageName(), 0);
				versionName = packageInfo.versionName;
				versionCode = packageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			finish();
			break;
		case R.id.btn_email:
		case R.id.email:
			Intent i = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email messages.
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL,
					new String[] { getString(R.string.submitnews_email_to_ch8) });
			i.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.contactus_email_subject));
			// The body is the message text, two blank lines, then one line such as
			// "Version:<versionName> [<push channel id>]".
			i.putExtra(Intent.EXTRA_TEXT,
					getString(R.string.submitnews_email_message) + "\n\n\nVersion:"
							+ versionName + " [" + MCMobilePush.getInstance().getChannelId()+ "]");
			try {
				// When no app can take the intent, the exception is caught and logged, so the
				// screen stays open instead of crashing.
				startActivity(Intent.createChooser(i,
						getString(R.string.email_title)));
			} catch (ActivityNotFoundException ex) {
				AppLog.log("android.content.ActivityNotFoundException :: "
						+ ex.getMessage());
			}
			break;
		case R.id.btn_hotline:
		case R.id.hotline:
			Uri number = Uri.parse("tel:"
					+ getString(R.string.contactus_call_no));
			// ACTION_DIAL only fills the number into the dialer and places no call, so no call
			// permission is needed.
			Intent callIntent = new Intent(Intent.ACTION_DIAL);
			callIntent.setData(number);
			try {
				startActivity(callIntent);
			} catch (ActivityNotFoundException ex) {
				AppLog.log("android.content.ActivityNotFoundException :: "
						+ ex.getMessage());
			}
			break;
		}
	}

	@Override
	public String getActivityClassName() {
		return null;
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
    public void refresh() {

    }

}

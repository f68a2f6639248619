/*
 * Lets the user send a news tip by email, either as a plain message or with a photo or video
 * attached. The first option sends right away. The second opens a content chooser limited to image
 * and video types. onActivityResult turns the picked URI into a file path through the MediaStore
 * DATA column. submitNews builds an ACTION_SEND email with fixed recipient, subject and body
 * strings, and attaches the file only when a path was found.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velneria.channel8news.util.AppLog;
import com.valnedor.sg.channel8news.R;

public class SubmitNewsFragment extends BaseFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are wired in onActivityCreated, once getView() returns the inflated layout.
		return (inflater.inflate(R.layout.fragment_submitnews, null));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}
	
	@Override
	public void initView() {
		mainView = getView(); 
		mainView.findViewById(R.id.submitnews_option1).setOnClickListener(this);
		mainView.findViewById(R.id.submitnews_option2).setOnClickListener(this);
	}
		
	@Override
	public void onResumeEx() {}

	@Override
	public void onDestroyEx() {}

	@Override
	public void onPauseEx() {}

	@Override
	public void refresh() {}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.submitnews_option1:
				submitNews(null);
			break;
		case R.id.submitnews_option2:
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType("*/*");
			i.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Request code 2 is the one onActivityResult matches.
			startActivityForResult(Intent.createChooser(i, getActivity().getText(R.string.txt_selectphotoorvideo).toString()), 2);
			break;
		}
	}

	@Override
	public String getFragmentClassName() {
		return SubmitNewsFragment.class.getName();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the user cancels the picker, nothing is sent.
		if(resultCode!=Activity.RESULT_OK) return;

        switch (requestCode){
            // Photo or video picked from the chooser
            case 2:
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                // Some providers return no cursor or no DATA column. attachmentFile then stays
                // null, and the email goes out without an attachment.
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String attachmentFile = null;
                if (cursor != null) {
                    try {
                          
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            attachmentFile = cursor.getString(columnIndex);
                        }
                    } finally {
                        // The cursor is closed even if reading it throws.
                        cursor.close();
                    }
                }
                          
                submitNews(attachmentFile);
                break;
    		}
	}
	
	private void submitNews(String attachment) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// The "message/rfc822" type steers the chooser toward email apps.
		i.setType("message/rfc822");

		i.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.submitnews_email_to) });
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.submitnews_email_subject));
		i.putExtra(Intent.EXTRA_TEXT, getString(R.string.submitnews_email_message));
		if(attachment!=null && !attachment.equals("")) {
			Uri uri = Uri.parse("file://" + attachment);
			i.putExtra(Intent.EXTRA_STREAM, uri);
		}
		try {
			startActivity(Intent.createChooser(i, getString(R.string.email_title)));
		} catch (android.content.ActivityNotFoundException ex) {
			AppLog.log("android.content.ActivityNotFoundException :: " + ex.getMessage());
		}
	}
}

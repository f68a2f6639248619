/*
 * Plays one fixed HTTP stream in a VideoView while a buffering dialog blocks the screen. onCreate
 * binds the view, sets the stream address and shows the dialog. onResumeEx attaches a
 * MediaController and the URI and installs a prepared listener and an error listener, each of
 * which dismisses the shared pDialog. onDestroyEx closes the dialog if it is still showing and
 * clears the player reference.
 */
package com.valnedor.sg.channel8news.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velneria.channel8news.util.AppLog;
import com.valnedor.sg.channel8news.R;

public class PlayerActivity extends BaseFragmentActivity {
	VideoView player;
	/**
	 * Assigned in onCreate and read in onResumeEx when the URI is parsed, so onCreate must run
	 * first.
	 */
	String videourl = "";
	/**
	 * Created in onCreate; the prepared listener, the error listener and onDestroyEx all dismiss
	 * it, so it must exist before onResumeEx installs those listeners.
	 */
	ProgressDialog pDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// UNSPECIFIED lets the system choose the orientation instead of the activity fixing one.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		setContentView(R.layout.activity_player);

		player = (VideoView) findViewById(R.id.videoview);
		
		videourl = "http://stream.example/live/playlist.m3u8";

		AppLog.log("onCreate:videourl:" + videourl);
		pDialog = new ProgressDialog(this);
		pDialog.setTitle("Start Streaming...");
		pDialog.setMessage("Buffering...");
		pDialog.setIndeterminate(false);
		// The user cannot cancel the dialog; onPrepared or onError dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	public void onResumeEx() {
		try {
			MediaController mediacontroller = new MediaController(this);

			// Anchoring to the VideoView places the playback controls over the video.
			mediacontroller.setAnchorView(player);
			Uri video = Uri.parse(videourl);
			player.setMediaController(mediacontroller);
			player.setVideoURI(video);

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		player.requestFocus();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			// Close the progress bar and play the video
			@Override
			public void onPrepared(MediaPlayer mp) {
				pDialog.dismiss();
				// Playback waits until the player reports prepared, which is also when the
				// buffering dialog is closed.
				player.start();
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				pDialog.dismiss();
				// Returning false leaves the error to VideoView's default handling once the dialog
				// is gone.
				return false;
			}
		});
	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void onDestroyEx() {
		AppLog.log("PlayerActivity:onDestroy:");
		try {
			// Cleanup closes the dialog and drops the view reference.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			player = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onPauseEx() {
		AppLog.log("PlayerActivity:onPause:");
	}

	@Override
	public String getActivityClassName() {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		AppLog.log("PlayerActivity:onConfigurationChangedL");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}

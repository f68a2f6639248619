package com.valnedor.sg.channel8news.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valnedor.sg.channel8news.videoplayer.VideoPlayerController;
import com.velneria.channel8news.util.Const;

/**
 * Plays the video at the URL it is started with, full screen with the platform's controls, with a
 * loading dialog until it is ready. The radio pauses while it plays. The item's name, ids and
 * tracking values that the screens send with it are kept for the ad player's trackers.
 */
public class VideoPlayerActivity extends BaseFragmentActivity {
	VideoView player;
	protected static String MEDIA_NAME, content_id, guid, vurl, vcmctid, ctitle, vomnivtype, vcontentid;
	protected static final String PLAYER_NAME = "VideoView", PLAYER_ID = "VideoPlayerActivity";
	protected static ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		player = new VideoView(this);
		setContentView(player);
		setTitle(getIntent().getStringExtra(Const.DATA_TITLE));
		MediaController controller = new MediaController(this);
		controller.setAnchorView(player);
		player.setMediaController(controller);
		player.setVideoURI(Uri.parse(getIntent().getStringExtra(Const.DATA_URL)));
		Intent intent = getIntent();
		MEDIA_NAME = intent.getStringExtra(Const.DATA_TITLE);
		content_id = guid = intent.getStringExtra(Const.DATA_GUID);
		vurl = intent.getStringExtra(Const.DATA_VURL);
		vcmctid = intent.getStringExtra(Const.DATA_VCMCTID);
		ctitle = intent.getStringExtra(Const.DATA_CTITLE);
		vomnivtype = intent.getStringExtra(Const.DATA_VOMNIVTYPE);
		vcontentid = intent.getStringExtra(Const.DATA_VCONTENTID);
		VideoPlayerController.context = this;
		pDialog = ProgressDialog.show(this, null, "Buffering...");
		pDialog.setOwnerActivity(this);
		player.setOnPreparedListener(mp -> pDialog.dismiss());
		player.setOnErrorListener((mp, what, extra) -> {
			pDialog.dismiss();
			return false;
		});
	}

	@Override
	public void onResumeEx() {
		sendBroadcast(new android.content.Intent(Const.EVENT_VIDEO_START));
		player.start();
	}

	@Override
	public void onPauseEx() {
		player.pause();
		sendBroadcast(new android.content.Intent(Const.EVENT_VIDEO_STOP));
	}

	@Override
	public void onDestroyEx() {
		player.stopPlayback();
		if (pDialog != null && pDialog.getOwnerActivity() == this && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	@Override
	public String getActivityClassName() {
		return VideoPlayerActivity.class.getName();
	}
}

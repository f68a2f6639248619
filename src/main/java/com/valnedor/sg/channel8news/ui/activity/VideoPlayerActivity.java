package com.valnedor.sg.channel8news.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velneria.channel8news.util.Const;

/**
 * Plays the video at the URL it is started with, full screen with the platform's controls. The
 * radio pauses while it plays.
 */
public class VideoPlayerActivity extends BaseFragmentActivity {
	VideoView player;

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
	}

	@Override
	public String getActivityClassName() {
		return VideoPlayerActivity.class.getName();
	}
}

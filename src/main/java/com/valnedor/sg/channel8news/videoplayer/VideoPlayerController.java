package com.valnedor.sg.channel8news.videoplayer;

import android.content.Context;

/**
 * Drives the ad player; its callers read only the screen that plays, which VideoPlayerActivity sets
 * when it is created.
 */
public class VideoPlayerController {
	public static Context context;
}

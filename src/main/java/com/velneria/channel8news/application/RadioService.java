/*
 * Foreground service that streams audio from a URL with ExoPlayer. It is started with the URL as
 * an intent extra, then controlled by broadcasts: radio start switches to a new URL, radio stop
 * releases the player, and video start and stop pause and resume it. mMediaPlayer is the shared
 * state, and both start paths build it through initializeMediaPlayer, which does nothing while a
 * player exists. The receiver lives from onCreate to onDestroy.
 */
package com.velneria.channel8news.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;

public class RadioService extends Service{
	/**
	 * Null when nothing is prepared; set by initializeMediaPlayer and cleared by the radio stop
	 * broadcast.
	 */
	SimpleExoPlayer mMediaPlayer;
	String streamingURL = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		// These four actions, together with start commands, drive every playback change.
		IntentFilter filter = new IntentFilter();
        filter.addAction(Const.EVENT_RADIO_START);
        filter.addAction(Const.EVENT_RADIO_STOP);
        filter.addAction(Const.EVENT_VIDEO_START);
        filter.addAction(Const.EVENT_VIDEO_STOP);
        registerReceiver(receiver, filter);
	}
	
	@Override
	public void onDestroy() {
		// Unregistered first so no broadcast can reach a released player; errors from stop and
		// release are ignored.
		unregisterReceiver(receiver);
		try{
		if(mMediaPlayer != null) {
			mMediaPlayer.stop();		        
	        mMediaPlayer.release();
		}
		}catch (Exception e) {}
	}
	
	private final BroadcastReceiver receiver = new BroadcastReceiver(){
	    @Override
	    public void onReceive(Context ctx, Intent intent) {
	    	try {
	    		AppLog.log("RadioIntentReceiver::RadioIntentReceiver::" + intent.getAction());
		    	// A different URL releases the existing player, because initializeMediaPlayer
		    	// builds one only when mMediaPlayer is null.
		    	if(intent.getAction().equals(Const.EVENT_RADIO_START)) {
			        String url = intent.getStringExtra(Const.DATA_RADIO_STREAMINGURL);
			        if(mMediaPlayer != null && url != null && !url.equals(streamingURL)) {
			        	mMediaPlayer.release();
			        	mMediaPlayer = null;
			        }
			        streamingURL = url;
			        initializeMediaPlayer();
			    }else if(intent.getAction().equals(Const.EVENT_RADIO_STOP)) {
			    	// Pauses, releases and drops the reference, so the next start event or start command
			    	// builds a new player. If no player exists, the exception lands in the catch.
			    	mMediaPlayer.setPlayWhenReady(false);
			    	mMediaPlayer.release();
			    	mMediaPlayer = null;
		        }else if(intent.getAction().equals(Const.EVENT_VIDEO_START)) { //video start, pause radio if playing
					// Pausing keeps the player prepared, so the video stop event resumes the same
					// stream without rebuilding it.
					if(mMediaPlayer != null) {
						mMediaPlayer.setPlayWhenReady(false);
					}
		        }else if(intent.getAction().equals(Const.EVENT_VIDEO_STOP)) { //video stop, resume radio if playing
		        	// A radio stop event nulls the player, so a non-null one here belongs to a
		        	// radio that was started and is resumed.
		        	if(mMediaPlayer != null) {
		        		mMediaPlayer.setPlayWhenReady(true);
					}
		        }
	    	}catch (Exception e) {}
	    }
	  };
	  
		
	private void initializeMediaPlayer() {
		AppLog.log("initializeMediaPlayer::" + streamingURL);
		// An existing player is kept whatever streamingURL now holds; switching streams relies on
		// the release done in the receiver first.
		if(mMediaPlayer == null) {
	        Uri mp4VideoUri =Uri.parse(streamingURL);
	        new Handler();
	        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
	        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
	        TrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
	        mMediaPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
	        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "yourApplicationName"), null);
			MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri));
	        // Preparing and then setting play-when-ready starts audio as soon as enough data is
	        // buffered.
	        mMediaPlayer.prepare(videoSource);
	        mMediaPlayer.setPlayWhenReady(true);
		}
		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try{
			// Started with startForegroundService on Android 8+, so it must enter the foreground at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// The channel must exist before the notification is posted; creating the same
				// channel again on later starts is harmless.
				getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("radio", "Radio", NotificationManager.IMPORTANCE_LOW));
				// Notification id 1 with the media playback type keeps the service in the
				// foreground while it plays.
				ServiceCompat.startForeground(this, 1, new NotificationCompat.Builder(this, "radio").setSmallIcon(android.R.drawable.ic_media_play).build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
			}
			// On a sticky restart the system passes a null intent; this read then throws, the
			// catch absorbs it and no player is built.
			streamingURL = intent.getStringExtra(Const.DATA_RADIO_STREAMINGURL); 
			AppLog.log("RadioService::onStartCommand::" + streamingURL);
			
	        initializeMediaPlayer();
		}catch (Exception e) {
		}
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY; 
	}
}

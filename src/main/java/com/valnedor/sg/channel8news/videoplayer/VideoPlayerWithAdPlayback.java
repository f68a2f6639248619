/*
 * Shares one VideoPlayer between ad playback driven by the IMA SDK and content playback that is
 * reported to analytics. The static mIsAdDisplayed flag decides where each player event goes.
 * While an ad is loaded, play, pause, resume, error and completion go to the registered
 * VideoAdPlayerCallback list with the current AdMediaInfo. Otherwise they go to Adobe Media, the
 * Agent and the comScore StreamingTag. init must run before the getters return a usable ad player
 * and progress provider. pauseContentForAdPlayback and resumeContentAfterAdPlayback switch the
 * player between ad URLs and the saved content URL and position, and the static prepare methods
 * open the analytics sessions for the current content.
 */
package com.valnedor.sg.channel8news.videoplayer;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.adobe.mobile.Media;
import com.adobe.mobile.MediaSettings;
import com.adobe.mobile.MediaState;
import com.comscore.streaming.ContentType;
import com.comscore.streaming.StreamingTag;
import com.cyvinex.ssa.Agent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.velneria.channel8news.application.ApplicationEx;
import com.velneria.datastorage.Storage;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.activity.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerWithAdPlayback extends VideoPlayerActivity {

	/**
	 * Context-data keys sent with each Adobe Media track call: addAdsIdTracker fills the four
	 * identifier keys and prepareForOmniture fills the rest.
	 */
	private static final String CONTEXT_DATA_MEDIA_INFO = "mcs.sdk4.mediainfo";
	private static final String CONTEXT_DATA_VIDEO_URL = "mcs.sdk4.videourl";
	private static final String CONTEXT_DATA_Contenttypenew = "mcs.sdk4.contenttypenew";
	private static final String CONTEXT_DATA_MSERIES_NAME = "mcs.sdk4.mediaseriesname";
	private static final String CONTEXT_DATA_SSOID = "mcs.sdk4.ssoid";
	private static final String CONTEXT_DATA_CXENSEID = "mcs.sdk4.cxenseid";
	private static final String CONTEXT_DATA_LOTAMEID = "mcs.sdk4.lotameid";
	private static final String CONTEXT_DATA_ADVID = "mcs.sdk4.mobiledeviceid";
	
	/**
	 * Receives the same content type value as CONTEXT_DATA_Contenttypenew.
	 */
	private static final String CONTEXT_DATA_ContextDataMapping = "s.Media.contextDataMapping.a.contentType";
	
	/**
	 * Media settings used to open the Adobe media session
	 */
	private static MediaSettings settings = null;
	
	/**
	 * Each prepareForComscoreStreaming call replaces this with a new tag; until the first call,
	 * the null checks on it skip all tag calls.
	 */
	public static StreamingTag myStreamingTag;
	
	public static Agent agent;

	/**
	 * Static, so if the try block in prepareForOmniture throws before assigning it, it keeps the
	 * previous call's value; it starts empty.
	 */
	private static String acontentType = "";
	/**
	 * Counts tracked play events since the last prepareForOmniture; the media callback tracks a
	 * play only while this is below 1, so only a session's first play is tracked.
	 */
	private static int videoPlayFlag = 0;
	/**
	 * Compared case-insensitively against MediaState.mediaEvent in the Media.open callback.
	 */
	private static final String STATE_PLAY = "play";
	private static final String STATE_MILESTONE = "milestone";
	private static final String STATE_CLOSE = "close";	
	/**
	 * Metadata to be passed to Comscore Streaming Tag
	 */
	private static HashMap<String, String> metadata = new HashMap<String, String>();
	 
	/**
	 * Set Flag to true if ads are displayed
	 */
	public static boolean mIsAdDisplayed;
	
	/**
	 * Stores the video player <code>VideoPlayer</code> instance
	 */
	private static VideoPlayer mVideoPlayer;

	/**
	 * Ad Callbacks to notify events
	 */
	private final List<VideoAdPlayerCallback> mAdCallbacks = new ArrayList<VideoAdPlayerCallback>(
			1);

	/**
	 * {@link VideoAdPlayer} implementation
	 */
	private VideoAdPlayer mVideoAdPlayer;
	/**
	 * Set by loadAd and passed to every ad callback, so callbacks always report the most recently
	 * loaded ad.
	 */
	private AdMediaInfo mAdMediaInfo;

	/**
	 * {@link ContentProgressProvider} implementation
	 */
	private ContentProgressProvider mContentProgressProvider;

	private OnContentCompleteListener mOnContentCompleteListener;

	private ViewGroup mAdUiContainer;
	private String mContentVideoUrl;
	/**
	 * Player position, which the analytics calls divide by 1000.0 to get seconds, saved before an
	 * ad replaces the content.
	 */
	private int mSavedVideoPosition;
	/**
	 * Once set, resumeContentAfterAdPlayback stops playback and finishes the activity instead of
	 * playing the content again.
	 */
	private boolean mIsContentComplete;

	/**
	 * Listener to be used to get callback when content complete is fired
	 * 
	 */
	public interface OnContentCompleteListener {
		public void onContentComplete();
	}

	public VideoPlayerWithAdPlayback(VideoPlayer _player, ViewGroup _view) {
		// The player field is static, so each new instance replaces the player for all instances
		// and for the static prepare methods that read its duration.
		mVideoPlayer = _player;
		mAdUiContainer = _view;
	}

	public void init() {
		mIsAdDisplayed = false;
		mSavedVideoPosition = 0;
		mIsContentComplete = false;

		// Create the VideoAdPlayer interface to allow the SDK to play ads.
		// The SDK will invoke these methods as necessary.
		mVideoAdPlayer = new VideoAdPlayer() {
			@Override
			public void playAd(AdMediaInfo adMediaInfo) {
				// playAd does not change the source, so loadAd must already have set the ad URL.
				mIsAdDisplayed = true;
				mVideoPlayer.play();
			}

			@Override
			public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
				// The flag is set on load, not on play, so from here on player events go to the ad
				// callbacks and content progress reports not ready.
				mIsAdDisplayed = true;
				mAdMediaInfo = adMediaInfo;
				mVideoPlayer.setVideoPath(adMediaInfo.getUrl());
			}

			@Override
			public void stopAd(AdMediaInfo adMediaInfo) {
				// Stop Ad
				mVideoPlayer.stopPlayback();
			}

			@Override
			public void pauseAd(AdMediaInfo adMediaInfo) {
				mVideoPlayer.pause();
			}

			// The player is shared by every instance and stays for the content.
			@Override
			public void release() {
			}

			// The player has no volume of its own: it plays at full volume.
			@Override
			public int getVolume() {
				return 100;
			}

			@Override
			public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
				mAdCallbacks.add(videoAdPlayerCallback);
			}

			@Override
			public void removeCallback(
					VideoAdPlayerCallback videoAdPlayerCallback) {
				mAdCallbacks.remove(videoAdPlayerCallback);
			}

			@Override
			public VideoProgressUpdate getAdProgress() {
				// Returns not-ready while content is playing, or while the duration is 0 or
				// negative, as it can be right after setVideoPath.
				if (!mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
					return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
				}
				return new VideoProgressUpdate(
						mVideoPlayer.getCurrentPosition(),
						mVideoPlayer.getDuration());
			}
		};

		mContentProgressProvider = new ContentProgressProvider() {
			@Override
			public VideoProgressUpdate getContentProgress() {
				// Mirrors getAdProgress, so the SDK never receives ad time as content time.
				if (mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
					return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
				}
				return new VideoProgressUpdate(
						mVideoPlayer.getCurrentPosition(),
						mVideoPlayer.getDuration());
			}
		};
		
		mVideoPlayer.addPlayerCallback(new VideoPlayer.PlayerCallback() {
			@Override
			public void onPlay() {
				// pDialog is inherited from VideoPlayerActivity and is dismissed on the first play
				// of either an ad or content.
				if (pDialog.isShowing())
					pDialog.dismiss();
				if (mIsAdDisplayed) {
					// Controls stay off for the whole ad and are only turned back on in
					// resumeContentAfterAdPlayback.
					mVideoPlayer.disablePlaybackControls();
					for (VideoAdPlayerCallback callback : mAdCallbacks) {
						callback.onPlay(mAdMediaInfo);
					}
				} else {						
					if (agent != null){
						agent.notifyPlay();
					}				
				}
			}

			@Override
			public void onPause() {
				if (mIsAdDisplayed) {
					for (VideoAdPlayerCallback callback : mAdCallbacks) {
						callback.onPause(mAdMediaInfo);
					}
				} else {
					// Adobe Media takes seconds, so a position of 12500 becomes 12.5.
					Media.stop(MEDIA_NAME, mVideoPlayer.getCurrentPosition()
							/ 1000.0);
					if (agent != null) {
						agent.notifyIdle();
					}
					if (myStreamingTag != null)
						myStreamingTag.stop();
				}
			}

			@Override
			public void onResume() {
				if (mIsAdDisplayed) {
					for (VideoAdPlayerCallback callback : mAdCallbacks) {
						callback.onResume(mAdMediaInfo);
					}
				} else if (mVideoPlayer.isPlaying()) {
					Media.play(MEDIA_NAME,
							mVideoPlayer.getCurrentPosition() / 1000.0);
					if (agent != null) {
						agent.notifyPlay();
					}					
					// A content_id of "LiveStream" selects the live content type and any other id
					// selects long-form on demand, the same rule prepareForComscoreStreaming uses.
					if (content_id.equals("LiveStream")) {
						if (myStreamingTag != null)
							myStreamingTag.playVideoContentPart(metadata,
									ContentType.Live);
					} else {
						if (myStreamingTag != null) {
							myStreamingTag.playVideoContentPart(metadata,
									ContentType.LongFormOnDemand);
						}
					}
				}
			}

			@Override
			public void onError() {
				if (mIsAdDisplayed) {
					for (VideoAdPlayerCallback callback : mAdCallbacks) {
						callback.onError(mAdMediaInfo);
					}
				}
			}

			@Override
			public void onCompleted() {
				// An ad that ends does not clear mIsAdDisplayed; only resumeContentAfterAdPlayback
				// does.
				if (mIsAdDisplayed) {

					for (VideoAdPlayerCallback callback : mAdCallbacks) {
						callback.onEnded(mAdMediaInfo);
					}
				} else {
					// Content completion ends the Adobe session: it stops at the final position
					// and then closes.
					Media.stop(MEDIA_NAME, mVideoPlayer.getCurrentPosition()
							/ 1000.0);
					Media.close(MEDIA_NAME);
					if (agent != null) {
						agent.notifyIdle();
					}
					if (myStreamingTag != null)
						myStreamingTag.stop();

					if (mOnContentCompleteListener != null) {
						mOnContentCompleteListener.onContentComplete();
					}
					// Set after the listener runs and read later by resumeContentAfterAdPlayback,
					// for example when an ad plays after the content ends.
					mIsContentComplete = true;

				}
			}
		});
	}

	public void setOnContentCompleteListener(
			OnContentCompleteListener onContentCompleteListener) {
		mOnContentCompleteListener = onContentCompleteListener;
	}

	public void setContentVideoPath(String contentUrl) {
		mContentVideoUrl = contentUrl;
	}

	public void savePosition() {
		mSavedVideoPosition = mVideoPlayer.getCurrentPosition();
	}

	public void restorePosition() {
		mVideoPlayer.seekTo(mSavedVideoPosition);
	}

	public ViewGroup getAdUiContainer() {
		return mAdUiContainer;
	}

	public VideoAdPlayer getVideoAdPlayer() {
		return mVideoAdPlayer;
	}

	public boolean getIsAdDisplayed() {
		return mIsAdDisplayed;
	}

	public ContentProgressProvider getContentProgressProvider() {
		return mContentProgressProvider;
	}

	public void pauseContentForAdPlayback() {
		// Saving before stopping captures the position while the content is still loaded, and
		// restorePosition later seeks back to it.
		savePosition();
		mVideoPlayer.stopPlayback();
	}

	public void resumeContentAfterAdPlayback() {
		// With a null or empty content URL this only logs a warning, and mIsAdDisplayed stays
		// true, so player events keep going to the ad callbacks.
		if (mContentVideoUrl != null && !mContentVideoUrl.isEmpty()) {
			mIsAdDisplayed = false;
			// The content source is loaded first so that restorePosition seeks within the content,
			// not within the ad.
			mVideoPlayer.setVideoPath(mContentVideoUrl);
			// Enable the playback controls again because now we're playing
			// content.
			mVideoPlayer.enablePlaybackControls();
			restorePosition();

			if (!mIsContentComplete) {
				mVideoPlayer.play();
			} else {
				// Requires VideoPlayerController.context to be an Activity; the cast would fail
				// otherwise.
				mVideoPlayer.stopPlayback();
				((Activity) VideoPlayerController.context).finish();
			}
		} else {
			Log.w("ImaExample", "No content URL specified.");
		}
	}


	/**
	 * Fetches the agent and reports the loaded content with a fixed parameter map. The live and
	 * other branches differ only in cp1 (3 or 1), cp2 (null or guid), cp3 (app name or MEDIA_NAME)
	 * and cp4 (null or the duration in seconds, so 95000 becomes 95.0). Until this runs, agent is
	 * null and the player callbacks skip it.
	 */
	public static void preparedForGFK(){
		agent = ApplicationEx.SSA.getAgent("Channel8NewsAndroid");
		Map<String, Object> customParam = new HashMap<String, Object>();
		if (customParam != null)
		{
			if(content_id.equals("LiveStream"))
        	{
				customParam.put("cp1", 3);
				customParam.put("cp10", 1);
				customParam.put("cp11", 0);
				customParam.put("cp12", null);
				customParam.put("cp13", "zh");
				customParam.put("cp14", null);
				customParam.put("cp15", VideoPlayerController.context.getText(R.string.app_name));
				customParam.put("cp16", null);
				customParam.put("cp17", null);
				customParam.put("cp2", null);
				customParam.put("cp3", VideoPlayerController.context.getText(R.string.app_name));
				customParam.put("cp4", null);
				customParam.put("cp5", null);
				customParam.put("cp6", null);
				customParam.put("cp7", null);
				customParam.put("cp8", null);
				customParam.put("cp9", null);
        	}else{
        		customParam.put("cp1", 1);
				customParam.put("cp10", 1);
				customParam.put("cp11", 0);
				customParam.put("cp12", null);
				customParam.put("cp13", "zh");
				customParam.put("cp14", null);
				customParam.put("cp15", VideoPlayerController.context.getText(R.string.app_name));
				customParam.put("cp16", null);
				customParam.put("cp17", null);
				customParam.put("cp2", guid);
				customParam.put("cp3", MEDIA_NAME);
				customParam.put("cp4", mVideoPlayer.getDuration()/1000.0);
				customParam.put("cp5", null);
				customParam.put("cp6", null);
				customParam.put("cp7", null);
				customParam.put("cp8", null);
				customParam.put("cp9", null);
        	}    	
			
			// The same content_id that chose the branch is passed as the content id.
			agent.notifyLoaded(content_id, customParam);
		}		
			
		
	}
	
	/**
	 * Creates a new StreamingTag, fills the shared static metadata map, and starts a content part
	 * at once. Each call overwrites the same keys, so onResume later reuses the values from the
	 * most recent call. Live content gets "0" for ns_st_ci and ns_st_cl; other content gets guid
	 * and the raw duration.
	 */
	public static void prepareForComscoreStreaming() {

		myStreamingTag = new StreamingTag();
		if(content_id.equals("LiveStream")){
			metadata.put("ns_st_ci","0");
			metadata.put("ns_st_cl","0");
			metadata.put("ns_st_st",String.valueOf(VideoPlayerController.context.getText(R.string.app_name)));
			metadata.put("ns_st_pu","Valnedor");
			metadata.put("ns_st_pr","Live Stream");
			metadata.put("ns_st_ep","*null");
			metadata.put("ns_st_sn","*null");
			metadata.put("ns_st_en", "*null");
			metadata.put("ns_st_ge", "News");
			metadata.put("ns_st_ti", "*null");
			metadata.put("ns_st_ia","0");
			metadata.put("ns_st_ce","0");
			metadata.put("ns_st_ddt","*null");
			metadata.put("ns_st_tdt","*null");			
			metadata.put("c3", String.valueOf(VideoPlayerController.context.getText(R.string.app_name)));			
			metadata.put("c4", "*null");			
			metadata.put("c6", "*null");
		}else{
			metadata.put("ns_st_ci",guid);
			// The duration is stored without dividing by 1000, unlike the seconds passed to Adobe
			// Media and the agent.
			metadata.put("ns_st_cl",String.valueOf(mVideoPlayer.getDuration()));
			metadata.put("ns_st_st",String.valueOf(VideoPlayerController.context.getText(R.string.app_name)));
			metadata.put("ns_st_pu","Valnedor");
			metadata.put("ns_st_pr",MEDIA_NAME);
			metadata.put("ns_st_ep","*null");
			metadata.put("ns_st_sn","*null");
			metadata.put("ns_st_en", "*null");
			metadata.put("ns_st_ge", "News");
			metadata.put("ns_st_ti", "*null");
			metadata.put("ns_st_ia","0");
			metadata.put("ns_st_ce","0");
			metadata.put("ns_st_ddt","*null");
			metadata.put("ns_st_tdt","*null");			
			metadata.put("c3", String.valueOf(VideoPlayerController.context.getText(R.string.app_name)));			
			metadata.put("c4", "*null");			
			metadata.put("c6", "*null");
		}
		
		if (content_id.equals("LiveStream")) {
			if(myStreamingTag != null)
				myStreamingTag.playVideoContentPart(metadata,ContentType.Live);
		} else {
			if(myStreamingTag != null){
				myStreamingTag.playVideoContentPart(metadata,
						ContentType.LongFormOnDemand);}
		}
	}
	
	/**
	 * method : Method to open the media
	 */
	public static void prepareForOmniture() {
		// CPLN starts as "LN", and only a vcontentid of "ShortClip" (in any case) changes it to
		// "CP", so the switch's default branch is not reached here.
		String CPLN = "LN";
		// Adobe Media takes the duration in seconds.
		settings = Media.settingsWith(MEDIA_NAME,mVideoPlayer.getDuration() / 1000.0,PLAYER_NAME,PLAYER_ID);
        // The callback below tracks the context data again at each of these percentage milestones.
        settings.milestones = "25,50,75,90";
        settings.segmentByMilestones = true;
		// If vcontentid or vomnivtype is null, the exception is caught, CPLN stays "LN", and
		// acontentType may keep its earlier value.
		try {
			if(vcontentid.equalsIgnoreCase("ShortClip"))
				CPLN = "CP";
			switch(CPLN){
			case "CP":
				acontentType = "ch8_Free_ShortClip_Videos";
				break;
			case "LN":
				acontentType = "ch8_Free_LiveStream_Live";
				break;
			default :
				acontentType = "ch8_Free_ShortClip_Videos";
				break;
			
			}
			// A vomnivtype of "Shows" overrides whichever type the switch chose.
			if(vomnivtype.equalsIgnoreCase("Shows"))
				acontentType = "ch8_Free_Episode_Shows";
		}catch(Exception e){}

		String videourl = vurl;
		String mediaSeriesName = ctitle;
		String embeddedCode = vcmctid;
		// Rounds the duration up, so 95400 becomes 95.4 and then 96; the qos string then holds 96
		// and CPLN.
		int RoundedUpDuration = (int) Math.ceil(mVideoPlayer.getDuration() / 1000.0); 
		String qosDataSelector = "ch8:" + embeddedCode + ":" + RoundedUpDuration + ":F:"+ CPLN +":8:ZH:NA:NA:NA:NA:NA:NA:NA";
		Map<String, Object> dataVideo = new HashMap<String, Object>();
		dataVideo.put(CONTEXT_DATA_VIDEO_URL, videourl);
		dataVideo.put(CONTEXT_DATA_MSERIES_NAME, mediaSeriesName);
		dataVideo.put(CONTEXT_DATA_MEDIA_INFO, qosDataSelector);
		dataVideo.put(CONTEXT_DATA_ContextDataMapping, acontentType);
		dataVideo.put(CONTEXT_DATA_Contenttypenew, acontentType);		
		addAdsIdTracker(dataVideo);
		// Resetting the counter lets the first play of this new session be tracked.
		videoPlayFlag = 0;
		Media.open(settings, new Media.MediaCallback() {

			@Override
			public void call(Object obj) {
				MediaState state = (MediaState) obj;
				if (STATE_PLAY.equalsIgnoreCase(state.mediaEvent)
						&& videoPlayFlag < 1) {
					Media.track(MEDIA_NAME, dataVideo);
					videoPlayFlag++;
					// After the first tracked play, later milestone and close tracks send the map
					// without an "&&events" key.
					dataVideo.remove("&&events");
				} else if (STATE_MILESTONE.equalsIgnoreCase(state.mediaEvent)) {
					Media.track(MEDIA_NAME, dataVideo);
				} else if (STATE_CLOSE.equalsIgnoreCase(state.mediaEvent)) {
					Media.track(MEDIA_NAME, dataVideo);
				}
			}
		});
		// Starts the newly opened session at offset 0.
		Media.play(MEDIA_NAME,0.0);
	}

	@Override
	public void onBackPressed() {
		// The activity closes first; afterwards the agent goes idle, the tag stops, and the Adobe
		// session is stopped at the current position in seconds and closed, in the same order
		// content completion uses.
		super.onBackPressed();
		if (agent != null)
			agent.notifyIdle();
		if (myStreamingTag != null)
			myStreamingTag.stop();
		
        Media.stop(MEDIA_NAME, mVideoPlayer.getCurrentPosition() / 1000.0);
        Media.close(MEDIA_NAME);
	}

	
	/**
	 * Copies four identifiers from Storage's static fields into the given map in place, so they
	 * travel with every track call.
	 */
	private static void addAdsIdTracker(Map<String, Object> dataVideo){
        dataVideo.put(CONTEXT_DATA_SSOID, Storage.UID);
        dataVideo.put(CONTEXT_DATA_LOTAMEID, Storage.LotameID);
        dataVideo.put(CONTEXT_DATA_CXENSEID, Storage.AltetraID);
        dataVideo.put(CONTEXT_DATA_ADVID, Storage.DeviceID);
	}
}

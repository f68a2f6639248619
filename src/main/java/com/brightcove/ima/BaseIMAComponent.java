package com.brightcove.ima;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.LifecycleEventListener;

/**
 * This component manages Google IMA and also holds Google IMA SDK components and constants.
 */
@Emits(events = { "adBreakCompleted", "adCompleted", "adError", "adPaused", "adProgress",
        "adResumed", "adBreakStarted", "adStarted", "completed", "error", "pause",
        "play", "willInterruptContent", "willResumeContent", "registerPlugin", "setCuePoints",
        "adsManagerLoaded", "adsRequestForVideo", "didFailToPlayAd", "showSeekControls",
        "hideSeekControls" })
@ListensFor(events = { "activityCreated", "activityPaused", "activityResumed",
        "activitySaveInstanceState", "activityStarted", "activityDestroyed", "completed", "cuePoint",
        "fragmentCreatedView", "fragmentPaused", "fragmentResumed",
        "fragmentSaveInstanceState", "fragmentStarted", "fragmentDestroyed", "play",
        "progress", "seekTo", "willChangeVideo", "videoDurationChanged",
        "adsManagerLoaded", "didFailToPlayAd", "showMediaControls" })
public abstract class BaseIMAComponent extends AbstractComponent implements AdErrorEvent.AdErrorListener,
        AdsLoader.AdsLoadedListener, AdEvent.AdEventListener,
        ContentProgressProvider {

    public static final String TAG_NON_PERSONALIZED_ADS = "npa";
    public static final String TAG_LIMITED_ADS = "ltd";
    public static final String TAG_FOR_USERS_UNDER_AGE = "tfua";

    public static final String TAG_IAB_RDP_SIGNAL = "us_privacy";
    public static final String TAG_GOOGLE_RDP_SIGNAL = "rdp";

    /**
     * Default MIME type to use for VAST DASH ads.
     */
    private static final String VAST_DASH_MIME_TYPE = "application/dash+xml";
    /**
     * Default MIME type to use for VAST HLS ads.
     */
    private static final String VAST_HLS_MIME_TYPE = "application/x-mpegURL";
    /**
     * Default MIME type to use for VAST MP4 ads.
     */
    private static final String VAST_MP4_MIME_TYPE = "video/mp4";
    /**
     * Default MIME type to use for VAST WEBM ads.
     */
    private static final String VAST_WEBM_MIME_TYPE = "video/webm";

    /**
     * Default MIME type to use for VAST MP4 audio ads
     */
    private static final String VAST_AUDIO_MP4_MIME_TYPE = "audio/mp4";
    /**
     * Default MIME type to use for VAST MP3 audio ads.
     */
    private static final String VAST_AUDIO_MPEG_MIME_TYPE = "audio/mpeg";

    /**
     * Key used to store the {@link AdEvent} in event properties.
     */
    public static final String AD_EVENT = "adEvent";

    /**
     * Key to store the time for current ad position.
     */
    public static final String AD_PLAYHEAD_POSITION = "adPlayheadPosition";
    /**
     * Key to save whether the ad was playing.
     */
    public static final String AD_WAS_PLAYING = "adWasPlaying";
    /**
     * Key used to save the Ad Tag URL.
     */
    public static final String AD_TAG_URL = "adTagUrl";
    /**
     * Key used to save the Ads Manager.
     */
    public static final String ADS_MANAGER = "adsManager";
    /**
     * IMA error code constant If the ad asset fetch fails after several attempts so that the VAST media times out.
     */
    protected static final String IMA_VAST_MEDIA_TIMEOUT_ERROR_CODE = "402";
    /**
     * IMA error code for UnsupportedMimeType
     */
    protected static final String IMA_UNSUPPORTED_MIME_TYPE_ERROR_CODE = "403";
    /**
     * Key used to store Ads requests into an event object.
     */
    public static final String ADS_REQUESTS = "adsRequests";
    /**
     * IMA error code key.
     */
    protected static final String IMA_ERROR_CODE_KEY = "errorCode";
    /**
     * IMA error code for an ad load error.
     */
    protected static final String IMA_AD_LOAD_ERROR_CODE = "1009";
    /**
     * Tag used for log messages.
     */
    protected static String TAG = BaseIMAComponent.class.getSimpleName();
    /**
     * Container in which the ads are displayed.
     */
    protected AdDisplayContainer adDisplayContainer;
    /**
     * Factory used to create the {@link com.google.ads.interactivemedia.v3.api.AdDisplayContainer}.
     */
    protected AdDisplayContainerFactory adDisplayContainerFactory;
    /**
     * The {@link AdsManager} that takes care of the lifecycle of the loaded ads.
     */
    protected AdsManager adsManager;
    /**
     * Object used internally to handle lifecycle of the {@link #adsManager}.
     */
    protected AdsManagerState adsManagerState;

    /**
     * Manager that handles the server side inserted ads.
     */
    protected StreamManager streamManager;
    /**
     * {@link AdsRequest}s are used by {@link AdsLoader} to load {@link AdsManager}.
     */
    protected List<AdsRequest> currentAdsRequests = new ArrayList<AdsRequest>();
    /**
     * {@link AdsLoader} is the core object to load {@link AdsManager} through {@link AdsRequest}.
     */
    protected AdsLoader adsLoader;
    /**
     * The event whose playhead position is used as the content position.
     */
    protected Event originalEvent;
    /**
     * A reference of the last seen {@link Video}.
     */
    protected Video video;
    /**
     * The current ad index.
     */
    protected int currentAdIndex;
    /**
     * The {@link #playheadPosition} of the video.
     */
    protected long playheadPosition;
    /**
     * The current {@link #duration} of the video.
     */
    protected long duration;
    /**
     * The current {@link StreamDisplayContainer}.
     */
    protected StreamDisplayContainer streamDisplayContainer;
    /**
     * The {@link BaseVideoView} that Google IMA is using for the ad requests.
     */
    protected BaseVideoView baseVideoView;
    /**
     * Whether the video has completed.
     */
    protected boolean videoHasCompleted;
    /**
     * The player used to play the ads.
     */
    protected BaseAdVideoPlayer googleIMAVideoAdPlayer;
    /**
     * The current Google IMA SDK settings.
     */
    protected ImaSdkSettings sdkSettings;
    /**
     * Main {@link ImaSdkFactory} singleton instance.
     */
    protected ImaSdkFactory sdkFactory;
    /**
     * The {@link AdsRenderingSettings} used for the ads.
     */
    protected AdsRenderingSettings adsRenderingSettings;
    /**
     * List of the cue points of the current video.
     */
    protected ArrayList<CuePoint> cuePoints;
    /**
     * Whether the current ad is presenting or not.
     */
    protected boolean isPresentingAd;
    /**
     * Whether the player is switching videos or not.
     */
    protected boolean isSwitchingVideos;
    /**
     * Bookkeeping to know if the lifecycle is paused.
     */
    protected boolean lifecyclePaused;
    /**
     * Whether ad rules are used.
     */
    protected boolean useAdRules;
    /**
     * The target seek position that can skip any Ad Break.
     */
    protected long mTargetSeekWithoutAdsPosition = -1;

    /**
     * Updater used for the ad requests.
     */
    protected final AdRequestUpdater adRequestUpdater = new AdRequestUpdater();

    /**
     * Targeting values set through {@link #updateAdTargetingValues(java.util.Map)}.
     */
    protected Map<String, String> adTargetingValues = new LinkedHashMap<>();

    public BaseIMAComponent(final EventEmitter pEventEmitter) {
        super(pEventEmitter, BaseIMAComponent.class);
        // Listeners are registered at construction, so progress and lifecycle events are tracked
        // before any ad request.
        sdkFactory = ImaSdkFactory.getInstance();

        //Tracks the content duration and playhead position.
        this.addListener("progress", new OnProgressListener());
        //This listener responds to the pause event (ACTIVITY_PAUSED).
        this.addListener("activityPaused", new LifecycleEventListener(this, 0));
        //This listener responds to the resume event (ACTIVITY_RESUMED).
        this.addListener("activityResumed", new LifecycleEventListener(this, 1));
        //This listener responds to the destroy event (ACTIVITY_DESTROYED).
        this.addListener("activityDestroyed", new LifecycleEventListener(this, 2));
        //This listener responds to the pause event (FRAGMENT_PAUSED).
        this.addListener("fragmentPaused", new LifecycleEventListener(this, 3));
        //This listener responds to the resume event (FRAGMENT_RESUMED).
        this.addListener("fragmentResumed", new LifecycleEventListener(this, 4));
        //This listener responds to the destroy event (FRAGMENT_DESTROYED).
        this.addListener("fragmentDestroyed", new LifecycleEventListener(this, 5));
    }

    /**
     * Valid MIME types for VAST creatives.
     *
     * @return the supported MIME types for VAST creatives.
     */
    public static List<String> getSupportedMimeTypes() {
        // Arrays.asList returns a fixed-size list built anew on each call, so callers cannot add
        // to or remove from it.
        return Arrays.asList(VAST_DASH_MIME_TYPE, VAST_HLS_MIME_TYPE, VAST_MP4_MIME_TYPE,
                VAST_WEBM_MIME_TYPE, VAST_AUDIO_MP4_MIME_TYPE, VAST_AUDIO_MPEG_MIME_TYPE);
    }

    public static List<String> getSupportedProgressiveMimeTypes() {
        // The same set minus the DASH and HLS streaming types.
        return Arrays.asList(VAST_MP4_MIME_TYPE, VAST_WEBM_MIME_TYPE, VAST_AUDIO_MP4_MIME_TYPE,
                VAST_AUDIO_MPEG_MIME_TYPE);
    }

    public static void handleActivityPaused(BaseIMAComponent component, Event event) { component.onActivityPaused(event); }

    public static void handleActivityResumed(BaseIMAComponent component, Event event) { component.onActivityResumed(event); }

    public static void handleActivityDestroyed(BaseIMAComponent component, Event event) { component.onActivityDestroyed(event); }

    public static void handleFragmentPaused(BaseIMAComponent component, Event event) { component.onFragmentPaused(event); }

    public static void handleFragmentResumed(BaseIMAComponent component, Event event) { component.onFragmentResumed(event); }

    public static void handleFragmentDestroyed(BaseIMAComponent component, Event event) { component.onFragmentDestroyed(event); }

    public abstract void onPause();

    public abstract void onResume();

    public void onRelease() {
        // Both activity and fragment destroy events route here, so clean() may run twice. Its null
        // checks make the repeat harmless.
        clean();
    }

    private void onActivityPaused(Event event) { onPause(); }

    private void onActivityResumed(Event event) { onResume(); }

    private void onActivityDestroyed(Event event) { onRelease(); }

    private void onFragmentPaused(Event event) { onPause(); }

    private void onFragmentResumed(Event event) { onResume(); }

    private void onFragmentDestroyed(Event event) { onRelease(); }

    public abstract void skipCurrentAd();

    /**
     * This method cleans the Google IMA {@link AdsLoader}, the {@link BaseAdVideoPlayer}, the {@link AdsManager},
     * the {@link AdsRequest}s and the cue points.
     */
    public void clean() {
        // Listeners are detached first, so the loader stops calling this component while the
        // player and manager are torn down.
        cleanAdsLoader();
        releaseAdPlayer();
        destroyAdsManager();
        currentAdsRequests.clear();
        // Cue points may never have been set, so null is allowed here.
        if (cuePoints != null) {
            cuePoints.clear();
        }
    }

    /**
     * Releases the {@link BaseAdVideoPlayer} and drops the reference to it.
     */
    public void releaseAdPlayer() {
        if (googleIMAVideoAdPlayer != null) {
            googleIMAVideoAdPlayer.release();
            googleIMAVideoAdPlayer = null;
        }
    }

    /**
     * This method removes this component's listeners from the {@link AdsLoader} and drops the loader.
     */
    public void cleanAdsLoader() {
        if (adsLoader != null) {
            // Listeners are removed before the reference is dropped. Otherwise the old loader
            // would still deliver callbacks to this component.
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
        }
        adsLoader = null;
    }

    /**
     * This method destroys the {@link AdsManager} and the {@link StreamManager}.
     */
    public void destroyAdsManager() {
        if (adsManager != null) {
            adsManager.destroy();
        }
        if (streamManager != null) {
            streamManager.destroy();
        }
        adsManager = null;
        streamManager = null;
        // The state becomes DESTROYED even when neither manager existed. Calling this again is
        // harmless.
        adsManagerState = AdsManagerState.DESTROYED;
    }

    public long getContentPositionLong() {
        long contentPosition = 0;
        if (originalEvent != null) {
            // The long key wins when present; otherwise the older integer key is read. With no
            // originalEvent the position is 0.
            contentPosition = originalEvent.properties
                    .containsKey("playheadPositionLong") ? originalEvent.getLongProperty(
                    "playheadPositionLong") : originalEvent.getIntegerProperty(
                    "playheadPosition");
        }
        return contentPosition;
    }

    /**
     * Method used to post an {@link AdErrorEvent} simulating one coming from the server.
     * Methods used to simulate an Error with a given error type, and errorMessage meaning coming from the Ad Server.
     *
     * @return anonymous implementation of {@link AdErrorEvent} to send it to
     * {@link #onAdError(AdErrorEvent)}
     */
    public AdErrorEvent getAdErrorEvent(final AdError.AdErrorType adEventType,
            final String errorCode) {
        return new AdErrorEvent() {
            @Override
            public AdError getError() {
                // The numeric code is always 0. The given error code string is passed as the third
                // argument.
                return new AdError(adEventType, 0, errorCode);
            }

            @Override
            public Object getUserRequestContext() {
                // Simulated errors carry no request context.
                return null;
            }
        };
    }

    /**
     * Method to capture all the basic properties that need to be included when forwarding some kind of
     * {@link AdEvent} to the EventEmitter.
     *
     * @param adEvent the {@link AdEvent} that can be null.
     * @return the properties that need to be forwarded together with the event.
     */
    public Map<String, Object> getAdEventProperties(final AdEvent adEvent) {
        // A null event or an event with no ad still yields a map, with placeholder ID and title
        // strings.
        String adId = (adEvent == null || adEvent.getAd() == null) ? "Unknown Ad ID"
                : adEvent.getAd().getAdId();
        String adTitle = adEvent == null || adEvent.getAd() == null ? "Unknown Ad Title"
                : adEvent.getAd().getTitle();
        HashMap<String, Object> adEventProperties = new HashMap<>();
        adEventProperties.put(AD_EVENT, adEvent);
        adEventProperties.put("video", video);
        adEventProperties.put("cue_points", cuePoints);
        adEventProperties.put("adId", adId);
        adEventProperties.put("adTitle", adTitle);
        // The index can run past the request list, for example after clean() empties it. In that
        // case the tag URL key is left out instead of failing.
        if (currentAdIndex < currentAdsRequests.size()) {
            adEventProperties.put(AD_TAG_URL,
                    currentAdsRequests.get(currentAdIndex).getAdTagUrl());
        }
        return adEventProperties;
    }

    /**
     * @return the {@link AdsRenderingSettings}.
     */
    public AdsRenderingSettings getAdsRenderingSettings() {
        return adsRenderingSettings;
    }

    /*
     * Public methods.
     */

    /**
     * @return the current position of the ad player, or the not-ready time if there is no ad player.
     */
    @Deprecated
    public int getAdPosition() {
        // The value is narrowed to int, so positions beyond Integer.MAX_VALUE milliseconds (about
        // 24.8 days) wrap.
        return (int) getAdPositionLong();
    }

    /**
     * @return the current position of the ad player, or the not-ready time if there is no ad player.
     */
    public long getAdPositionLong() {
        // Stays at the not-ready value once releaseAdPlayer() has cleared the player.
        long position = GoogleIMAVideoAdPlayer.TIME_NOT_READY;
        if (googleIMAVideoAdPlayer != null) {
            position = googleIMAVideoAdPlayer.getCurrentPositionLong();
        }
        return position;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {

        // Reports "not ready" during an ad, or until a positive duration has arrived from a
        // progress event. Real content times are reported only after that.
        if (isPresentingAd || duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(playheadPosition, duration);
    }

    /**
     * Returns the index of the current {@link AdsRequest}, which is used by
     * {@link #getAdEventProperties(AdEvent)}.
     *
     * @return the value of the current ad index.
     */
    public int getCurrentAdIndex() {
        return currentAdIndex;
    }

    /**
     * This method makes available the list of {@link AdsRequest}.
     *
     * @return the current list of ads requests.
     */
    public List<AdsRequest> getCurrentAdsRequests() {
        return currentAdsRequests;
    }

    /**
     * Method used to extract the {@link ImaSdkSettings}.
     *
     * @return the ImaSdkSettings object
     */
    public ImaSdkSettings getImaSdkSettings() {
        return sdkSettings;
    }

    /**
     * Whether the playing video is Live or not
     *
     * @return whether the playing video is Live or not
     */
    public boolean isLive() {
        if (baseVideoView != null) {
            // For a view with a display, the answer comes from the display. Without a view the
            // video counts as not live.
            return baseVideoView.getVideoDisplay().isLive();
        }
        return false;
    }

    /**
     * Returns whether an ad is currently playing.
     *
     * @return True if ad playback is in progress.
     */
    public boolean isPlayingAd() {
        return googleIMAVideoAdPlayer != null && googleIMAVideoAdPlayer.isPlaying();
    }

    /**
     * @param pPosition the position of the ad break.
     * @return <code>true</code> if the position is {@code 0}.
     */
    public boolean isPreRoll(long pPosition) {
        // Only an exact 0 counts. Negative positions, such as the -1 placeholder or post-roll
        // offsets, are not pre-rolls.
        return pPosition == 0;
    }

    /**
     * Stores the content position in the {@link #originalEvent} and marks the cue points to be skipped.
     *
     * @param playheadPosition the current video content position
     */
    public void setContentPosition(long playheadPosition) {

        LogInstrumentation.d(TAG,
                "setContentPosition LONG: " + " isPresentingAd = " + isPresentingAd + ", useAdRules = " + useAdRules + ", adsManagerState = " + adsManagerState + ", originalEvent = " + originalEvent);
        // A synthetic "play" event is created so getContentPositionLong() has something to read
        // before any real play event is stored.
        if (originalEvent == null) {
            originalEvent = new Event("play");
        }
        originalEvent.properties.put("playheadPositionLong", playheadPosition);
        // Every call also marks cue points to be skipped on this event. The flag is never reset
        // here.
        originalEvent.properties.put("skipCuePoints", true);
        LogInstrumentation.d(TAG, "setContentPosition LONG: " + playheadPosition +
                ", originalEvent properties: " + originalEvent.getProperties());
    }

    /**
     * Returns whether the current ad break should be discarded: with ad rules, a break that is not a pre-roll in a
     * live video, or a break placed before {@link #mTargetSeekWithoutAdsPosition}.
     */
    public boolean shouldSkipAdBreak() {

        if (useAdRules) {
            AdPodInfo adPodInfo = null;
            Ad ad = null;
            // Stays -1 when no pod info is found. isPreRoll(-1) is false, so a live stream
            // discards such a break, while the seek check below keeps it because it needs a
            // position of 0 or more.
            int position = -1;

            if (adsManager != null) {
                ad = adsManager.getCurrentAd();
            } else if (streamManager != null) {
                ad = streamManager.getCurrentAd();
            }

            if (ad != null) {
                adPodInfo = ad.getAdPodInfo();
            }

            if (adPodInfo != null) {
                // The cast applies before the multiply, so the offset's fractional seconds are
                // dropped before converting to milliseconds. For example, 12.7 s becomes 12000,
                // and a post-roll offset of -1 becomes -1000.
                position = (int) adPodInfo.getTimeOffset() * 1000;
            }

            // For live content, ad rules keep only breaks whose offset is exactly 0.
            if (isLive() && !isPreRoll(position)) {
                LogInstrumentation.v(TAG,
                        "Discarding Ad break");
                return true;
            }
            /*
              If target position without ads is defined, the desired position might be pointed, not way after an ad break
              but pretty close to it, for instance, seeking to 1:10 when an ad break is expected at 1:00, for that case
              the following function will return true
            */
            if (mTargetSeekWithoutAdsPosition > 0) {
                // If podIndex is -1, means is a post-roll
                if (adPodInfo != null && adPodInfo.getPodIndex() == -1) {
                    // A post-roll is never discarded by a seek target, whatever its offset.
                    return false;
                }

                // Position is positive and lower than target seek without ads, means Ad is in between of playback
                if (position >= 0 && position < mTargetSeekWithoutAdsPosition) {
                    // Both values are in milliseconds. For example, a break at 60 s gives 60000,
                    // and seeking to 70000 discards it. A break exactly at the target is kept.
                    LogInstrumentation.v(TAG,
                            "Discarding Ad break");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Destroys the {@link #adsManager} when ad rules are not used, and the {@link #streamManager} if there is one.
     */
    public void skipCurrentAds() {
        // With ad rules the ads manager is left running. Unlike destroyAdsManager(), neither
        // reference is cleared here, so only adsManagerState shows that a manager was destroyed.
        if (!useAdRules && adsManager != null) {
            adsManager.destroy();
            adsManagerState = AdsManagerState.DESTROYED;
        }
        if (streamManager != null) {
            streamManager.destroy();
            adsManagerState = AdsManagerState.DESTROYED;
        }
    }

    /**
     * Method to update the current targeting values.
     *
     * @param adTargetingValues the Google IMA configuration values as string.
     */
    public void updateAdTargetingValues(Map<String, String> adTargetingValues) {
        // A null map throws before clear(), so the existing targeting values survive a bad call.
        Objects.requireNonNull(adTargetingValues);
        this.adTargetingValues.clear();
        // The values are copied, so later changes to the caller's map have no effect. Iteration
        // follows the order of the given map.
        this.adTargetingValues.putAll(adTargetingValues);
    }

    /*
     * Public setters.
     */

    public void useAdRules(final boolean useAdRules) {
        this.useAdRules = useAdRules;
    }

    /**
     * Class responsible for tracking Google IMA Ads manager lifecycle.
     */
    public enum AdsManagerState {
        /**
         * The constants follow the lifecycle order from teardown through loading to playback.
         */
        DESTROYED, LOADING, LOADED, INITIALIZED, STARTED
    }

    public class OnProgressListener implements EventListener {

        private OnProgressListener() {}

        @Override
        public void processEvent(Event event) {
            // As with the content position, the long keys take priority over the legacy integer
            // keys.
            duration = event.properties.containsKey("durationLong") ? event
                    .getLongProperty("durationLong") : event
                    .getIntegerProperty("duration");
            playheadPosition = event.properties.containsKey("playheadPositionLong") ? event
                    .getLongProperty("playheadPositionLong") : event
                    .getIntegerProperty("playheadPosition");
        }
    }
}

/*
 * Runs one IMA ad session per Brightcove video, on state inherited from BaseIMAComponent.
 * didSetVideo resets that state and makes a new ad player. The first play emits
 * adsRequestForVideo, and onAdsRequests keeps the app's list. requestCurrentAd then loads the
 * request at currentAdIndex in a new display container and loader. onAdsManagerLoaded publishes
 * and initialises the manager, and onAdEvent starts it and pauses or restarts the view. onAdError
 * walks on to the next request, or restarts content when none remain.
 */
package com.brightcove.ima;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Google IMA ads around a Brightcove video. On the first "play" of a video it asks the app
 * for ad requests with an "adsRequestForVideo" request; the app answers with "adsRequests", which
 * are loaded one after another until one gives ads. The content pauses while IMA shows ads and
 * resumes after them, or at once when no ad can be had.
 */
public class GoogleIMAComponent extends BaseIMAComponent {
    /**
     * Milliseconds; applied to adsRenderingSettings only in the constructor.
     */
    private final int loadVideoTimeout;
    /**
     * Set by the first play after a video is set and cleared only by didSetVideo, so later plays
     * of that video never ask again, even after every request failed.
     */
    private boolean adsRequested;

    public static final class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;
        /**
         * 8000 ms unless setLoadVideoTimeout is called.
         */
        private int loadVideoTimeout = 8000;
        /**
         * Null makes the constructor create default settings from sdkFactory.
         */
        private ImaSdkSettings imaSdkSettings;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) { this.useAdRules = useAdRules; return this; }

        public Builder setLoadVideoTimeout(int timeoutMs) { this.loadVideoTimeout = timeoutMs; return this; }

        public Builder setImaSdkSettings(ImaSdkSettings settings) { this.imaSdkSettings = settings; return this; }

        public GoogleIMAComponent build() { return new GoogleIMAComponent(this); }
    }

    private GoogleIMAComponent(Builder builder) {
        super(builder.eventEmitter);
        baseVideoView = builder.videoView;
        useAdRules = builder.useAdRules;
        loadVideoTimeout = builder.loadVideoTimeout;
        sdkSettings = builder.imaSdkSettings != null ? builder.imaSdkSettings : sdkFactory.createImaSdkSettings();
        adsRenderingSettings = sdkFactory.createAdsRenderingSettings();
        adsRenderingSettings.setLoadVideoTimeout(loadVideoTimeout);
        adDisplayContainerFactory = new AdDisplayContainerFactory();
        // Replaced on every didSetVideo, so this instance serves only until the first video
        // arrives.
        googleIMAVideoAdPlayer = new GoogleIMAVideoAdPlayer(baseVideoView);
        // DESTROYED means no manager yet; requestCurrentAd moves it to LOADING.
        adsManagerState = AdsManagerState.DESTROYED;
        addListener("didSetVideo", this::onDidSetVideo);
        addListener("play", this::onPlay);
        // Recorded so CONTENT_RESUME_REQUESTED and the last error do not restart a finished video;
        // the loader, if any, is told the content ended.
        addListener("completed", event -> {
            videoHasCompleted = true;
            if (adsLoader != null) adsLoader.contentComplete();
        });
    }

    public VideoAdPlayer getVideoAdPlayer() { return googleIMAVideoAdPlayer; }

    private void onDidSetVideo(Event event) {
        clean();
        // Each video gets a new ad player, which requestCurrentAd binds into a new display
        // container.
        googleIMAVideoAdPlayer = new GoogleIMAVideoAdPlayer(baseVideoView);
        video = (Video) event.getProperties().get("video");
        adsRequested = false;
        videoHasCompleted = false;
        isPresentingAd = false;
    }

    private void onPlay(Event event) {
        // Plays during an ad break, or any play after the first for this video, pass through with
        // no request.
        if (adsRequested || isPresentingAd) return;
        adsRequested = true;
        originalEvent = event;
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        // The app's answer arrives in onAdsRequests.
        eventEmitter.request("adsRequestForVideo", properties, this::onAdsRequests);
    }

    @SuppressWarnings("unchecked")
    private void onAdsRequests(Event response) {
        Object requests = response.getProperties().get(ADS_REQUESTS);
        // A missing, non-list or empty answer leaves no requests, so content plays without ads.
        // Elements are not checked; each must be an AdsRequest, or the get in requestCurrentAd
        // throws ClassCastException.
        if (!(requests instanceof List) || ((List<?>) requests).isEmpty()) return;
        currentAdsRequests = (List<AdsRequest>) requests;
        currentAdIndex = 0;
        requestCurrentAd();
    }

    private void requestCurrentAd() {
        cleanAdsLoader();
        // Every attempt, including retries from onAdError, gets a new display container and loader
        // built on the current ad player.
        adDisplayContainer = adDisplayContainerFactory.create(baseVideoView, googleIMAVideoAdPlayer);
        adsLoader = sdkFactory.createAdsLoader(baseVideoView.getContext(), sdkSettings, adDisplayContainer);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        AdsRequest request = currentAdsRequests.get(currentAdIndex);
        // The tag is rewritten in place on the app's own AdsRequest object, just before it is
        // sent.
        adRequestUpdater.update(request, adTargetingValues);
        request.setContentProgressProvider(this);
        adsManagerState = AdsManagerState.LOADING;
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // The manager is emitted before init, so listeners of adsManagerLoaded see it
        // uninitialised. INITIALIZED is set only after init, and LOADED in onAdEvent starts ads
        // only in that state.
        adsManager = event.getAdsManager();
        adsManager.addAdEventListener(this);
        adsManager.addAdErrorListener(this);
        adsManagerState = AdsManagerState.LOADED;
        Map<String, Object> properties = new HashMap<>();
        properties.put(ADS_MANAGER, adsManager);
        eventEmitter.emit("adsManagerLoaded", properties);
        adsManager.init(adsRenderingSettings);
        adsManagerState = AdsManagerState.INITIALIZED;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Map<String, Object> properties = getAdEventProperties(adEvent);
        switch (adEvent.getType()) {
            case LOADED:
                // Needs an initialised, unstarted manager and shouldSkipAdBreak() false; STARTED
                // makes later LOADED events for this manager do nothing.
                if (adsManagerState == AdsManagerState.INITIALIZED && !shouldSkipAdBreak()) {
                    adsManagerState = AdsManagerState.STARTED;
                    adsManager.start();
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // While true, onPlay asks for nothing and onPause/onResume forward to the manager.
                isPresentingAd = true;
                eventEmitter.emit("willInterruptContent", properties);
                baseVideoView.pause();
                break;
            case CONTENT_RESUME_REQUESTED:
                isPresentingAd = false;
                eventEmitter.emit("willResumeContent", properties);
                // A video that already completed is not restarted after a post-content break.
                if (!videoHasCompleted) baseVideoView.start();
                break;
            case AD_BREAK_STARTED: eventEmitter.emit("adBreakStarted", properties); break;
            case AD_BREAK_ENDED: eventEmitter.emit("adBreakCompleted", properties); break;
            case STARTED: eventEmitter.emit("adStarted", properties); break;
            case COMPLETED: eventEmitter.emit("adCompleted", properties); break;
            case PAUSED: eventEmitter.emit("adPaused", properties); break;
            case RESUMED: eventEmitter.emit("adResumed", properties); break;
            case AD_PROGRESS: eventEmitter.emit("adProgress", properties); break;
            // The manager is dropped once all ads are done; event types not listed emit nothing.
            case ALL_ADS_COMPLETED: destroyAdsManager(); break;
            default: break;
        }
    }

    /** A failed request moves on to the next one; with none left the content plays. */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("error", adErrorEvent.getError());
        properties.put(IMA_ERROR_CODE_KEY, adErrorEvent.getError().getErrorCodeNumber());
        eventEmitter.emit("adError", properties);
        // Errors from a loaded manager during playback take this path too, so they also load the
        // next request. Example: with three requests, failures at 0 and 1 try 1 and 2; a failure
        // at 2 restarts the content.
        destroyAdsManager();
        if (currentAdIndex + 1 < currentAdsRequests.size()) {
            currentAdIndex++;
            requestCurrentAd();
            return;
        }
        // adsRequested stays true, so this video asks for no more ads.
        isPresentingAd = false;
        if (!videoHasCompleted) baseVideoView.start();
    }

    @Override
    public void onPause() {
        // Recorded even with no manager; the manager is paused only while an ad break is on
        // screen.
        lifecyclePaused = true;
        if (adsManager != null && isPresentingAd) adsManager.pause();
    }

    @Override
    public void onResume() {
        lifecyclePaused = false;
        if (adsManager != null && isPresentingAd) adsManager.resume();
    }

    @Override
    public void skipCurrentAd() {
        // Does nothing until a manager has been loaded.
        if (adsManager != null) adsManager.skip();
    }
}

/*
 * Plays one video article in a Brightcove ExoPlayer view, with optional Google IMA ads, and turns
 * player and ad events into analytics calls. onCreate binds the layout, gets the analytics manager
 * and the Mixpanel factory, and hooks the custom control bar. With a network connection it then
 * fetches media analytics and calls initPlayer, which sets up ads, asks the catalog for the video
 * and registers one catch-all listener whose handlePlayerEvent passes each event type to an on…
 * handler. Those handlers share flags (ad pending, ad playing, content playing, new session) that
 * decide which session, video and ad events are sent, each from its own coroutine on a main-thread
 * scope. Leaving through back or close sends end events and finishes, and onDestroy also sends end
 * events when online, then releases IMA and the player and cancels both scopes.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AdBreakCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdBreakStartEvent
import com.valnedor.sg.channel8news.analytics.domain.AdCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdMedia
import com.valnedor.sg.channel8news.analytics.domain.AdPauseEvent
import com.valnedor.sg.channel8news.analytics.domain.AdPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.AdRollType
import com.valnedor.sg.channel8news.analytics.domain.AdSkipEvent
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelVideoEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.ui.MixPanelViewModel
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.createAlertDialog
import com.valnedor.sg.channel8news.utils.enableCaptions
import com.valnedor.sg.channel8news.utils.getSourceType
import com.valnedor.sg.channel8news.utils.hideSystemBars
import com.valnedor.sg.channel8news.utils.isAndroidApi33OrAbove
import com.valnedor.sg.channel8news.utils.isVideoConfigAvailable
import com.valnedor.sg.channel8news.utils.setAppThemeForVideoPlayer
import com.valnedor.sg.channel8news.utils.showSystemBars
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityPlayerBinding
import unnamed.ControlBarBinding
import unnamed.ViewFinder

/**
 * Activity to represent playback screen for video with Brightcove. It plays one PlayVideoContent
 * and reports ad and video analytics as IMA ad events arrive.
 */
class PlayVideoActivity : BrightcovePlayer() {

    /**
     * Assigned in onCreate before anything reads mixPanelViewModel. The lazy view model delegate
     * reads it only on first access, so using the view model earlier would hit an uninitialized
     * lateinit.
     */
    private lateinit var mixPanelViewModelFactory: ViewModelProvider.Factory
    /**
     * Built by hand in onCreate from the inflated layout. The player, loading bar and other views
     * are reached through it.
     */
    private lateinit var binding: ActivityPlayerBinding

    /**
     * Taken from the entry point in onCreate. Every session, video and ad event in this class is
     * sent through it from coroutines on scope.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Non-null only when loadAds built it, which needs the video config and
     * doShowAd(media.noShowAd). releaseAdsAndIma cleans it and sets it back to null.
     */
    private var googleIMAComponent: GoogleIMAComponent? = null
    /**
     * Starts unmuted. muteOnClick flips it after sending the volume, and updateMuteUnMuteIcon
     * shows its current value.
     */
    private var isMuted = false
    /**
     * The content to play, read from the navigation args in onCreate. Almost every handler reads
     * ids, titles and flags from it, so it must be set before initMediaControls or any player
     * event.
     */
    lateinit var media: PlayVideoContent
    /**
     * First set from the stored preference in onCreate. initPlayerEvents then replaces it with
     * resolveMediaTitle, which may prefix the screen name.
     */
    var mediaTitle: String = ""
    /**
     * The catalog's video once onVideo returns it, else null. videoUrl falls back to the MP4 url
     * while it is null. retryPlaybackWithHls reads this same object and changes its sources.
     */
    private var video: Video? = null
    /**
     * Set by willInterruptContent and cleared when an ad break or ad starts or resumes. While
     * true, trackPlayAnalytics sends nothing, and onVideoComplete skips the session-complete event
     * because an ad is about to play.
     */
    private var isAdWillPlay = false
    /**
     * True from adStarted or adResumed until the break, ad or skip ends or an ad fails. Content
     * progress, seek, pause and rewind tracking check it so ad time is not counted as content.
     */
    private var isAdsPlaying = false
    /**
     * Guards trackPlayAnalytics so one play sends prepare/play/media-play only once. Pause,
     * completion and adStarted clear it, so the next play is reported again.
     */
    private var isContentPlaying = false
    /**
     * Epoch milliseconds of the article date, set in initPlayer through convertDateToLong. It
     * stays null when the article has no date.
     */
    var publishedDate: Long? = null
    /**
     * Whole seconds as text, set by resolveMediaDuration in initPlayerEvents. Events convert it
     * with toInt, which works because that method only ever returns digits, for example "0" or
     * "95".
     */
    var duration: String = "0"
    /**
     * Set when an ad fails and cleared on didPlay, stop and completion. Nothing else in this class
     * reads it.
     */
    private var isAdFailedToLoad = false
    /**
     * True until the first play of a session, when triggerPlayAnalytics clears it and sends
     * SessionStartEvent. Completion and onDestroy set it true again, so a replay after completion
     * opens a new session.
     */
    private var isNewSession = true
    /**
     * onPause sends its VideoStopEvent only while this is false.
     */
    private var isCloseSession = false
    /**
     * onVideoSet re-emits READY_TO_PLAY only while this is true. onPause clears it.
     */
    private var isPrepare = false

    /**
     * Snapshot of the current IMA ad, taken from adInfo when an ad break or ad starts. Later ad
     * events report this snapshot even after IMA has moved on.
     */
    private var adMedia: AdMedia? = null
    /**
     * Set from the adsManagerLoaded event. adInfo reads its currentAd, and releaseAdsAndIma
     * destroys it.
     */
    private var adsManager: AdsManager? = null

    /**
     * Main-thread scope for the start-up fetch and for the one-second delays before seek events.
     * onDestroy cancels it.
     */
    private val activityScope: CoroutineScope = MainScope()
    /**
     * Main-thread scope with a SupervisorJob, so one failing analytics coroutine doesn't cancel
     * the rest. Almost every event is sent here, and it is cancelled in onDestroy.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    /**
     * The IMA SDK factory singleton. loadAds uses it to build settings and the ad requests sent on
     * each adsRequestForVideo.
     */
    private val sdkFactory: ImaSdkFactory by lazy { ImaSdkFactory.getInstance() }
    /**
     * This activity's own view model store. The viewModelStore override returns it, and onDestroy
     * clears it.
     */
    private val activityViewModelStore = ViewModelStore()

    //region Player Events
    private fun initPlayerEvents() {
        // Resolved here rather than at declaration, because media is only set in onCreate.
        mediaTitle = resolveMediaTitle()
        // May read the player's duration, which is 0 until a video is loaded. A story without a
        // numeric duration can therefore resolve to "0" at this point.
        duration = resolveMediaDuration()

        // Passing the articlePublishedDate to handlePlayerEvent
        val analyticsPublishedDate = media.articlePublishedDate?.let { convertDateToLong(it) }

        // One listener for every event type ("*"), registered in the same call that requests the
        // video. onDestroy removes all listeners with off().
        brightcoveVideoView.eventEmitter.on("*") { event: Event ->
            MLog.d("Brightcove Event Log: " + event.type)

            // analyticsPublishedDate is worked out once per listener registration and reused for
            // every event.
            handlePlayerEvent(event, analyticsPublishedDate)
        }
    }

    /**
     * Passes each Brightcove event type to its handler. A null type returns at once, and a type
     * not listed here is ignored.
     */
    private fun handlePlayerEvent(event: Event, analyticsPublishedDate: Long?) {
        // adProgress is matched on purpose with an empty branch, so nothing is done for it.
        when (event.type ?: return) {
            "readyToPlay" -> {
                // readyToPlay starts playback right away. onVideoSet can emit this event again
                // when isPrepare is set.
                onReadyToPlay()
            }

            "videoSizeKnown" -> {
                // The placeholder stays until the video size is known. setFullScreen only hides
                // the system bars once the player container is visible.
                showPlayerAfterVideoSizeKnown()
            }

            "didPlay" -> {
                // A successful play clears the ad-failure flag.
                isAdFailedToLoad = false
            }

            "exitFullScreen" -> {
                // Full-screen exit is reported as a video end, but only if the view still says it
                // is full screen.
                trackFullScreenExit(analyticsPublishedDate)
            }

            "didShowMediaControls" -> {
                // The system bars follow the controls: shown controls bring the bars back here,
                // and hidden controls hide them on the next branch.
                exitFullScreen()
            }

            "didHideMediaControls" -> {
                setFullScreen()
            }


            "play" -> {
                // The binding's playerView is passed so a live stream can be moved to its live
                // edge.
                onVideoPlay(this@PlayVideoActivity.binding.playerView)
            }

            "pause" -> {
                onVideoPaused()

            }

            "progress" -> {
                onVideoProgress()
            }

            "stop" -> {
                isAdFailedToLoad = false
            }

            "adsManagerLoaded" -> {
                // The ads manager only exists once IMA loads it. From then on IMA's own
                // started/completed/skipped events reach handleImaAdEvent.
                onAdsManagerLoaded(event)
            }

            "willInterruptContent" -> {
                // willInterruptContent marks an ad about to play, before adBreakStarted or
                // adStarted clears the mark.
                isAdWillPlay = true
            }

            "adProgress" -> {
            }

            "adBreakCompleted" -> {
                onAdBreakComplete()
            }

            "adBreakStarted" -> {
                onAdBreakStarted()
            }


            "adStarted" -> {
                onAdStarted()
            }

            "adPaused" -> {
                onAdPause()
            }

            "adResumed" -> {
                onAdResume()
            }

            "adError", "didFailToPlayAd" -> {
                // Ad errors and failed ad plays go through the same path: the fallback view is
                // shown and the ad flag is cleared.
                onAdPlaybackFailed()
            }

            "setVideoStill" -> {
                // setVideoStill is stopped before default handling, so no still image is shown.
                suppressVideoStill(event)
            }

            "completed" -> {
                onVideoComplete()
            }

            "rewind" -> {
                onVideoRewind()
            }

            "fastForward" -> {
                onVideoFastForward()
            }

            "didSetVideo" -> {
                onVideoSet()
            }

            "seekbarDraggingStart" -> {
                onVideoSeekBarDragStart()
            }

            "seekbarDraggingStop" -> {
                onVideoSeekBarDragStop()
            }

            "error" -> {
                // Only an HTTP response-code error leads to a retry. Other errors end here with
                // nothing done.
                retryPlaybackWithHls(event)
            }
        }
    }

    //endregion

    private fun initControlActions(view: View) {
        // Resolve the custom control bar views; the id of the first missing one is reported
        var missingId = R.id.bottom_controls
        // Each lookup sets missingId before it runs, so when one returns null the thrown exception
        // names exactly that view. Some views are only checked to exist and are not kept in
        // ControlBarBinding.
        val binding = run bind@{
            if (ViewFinder.findChildViewById(R.id.bottom_controls, view) as ConstraintLayout? == null) return@bind null
            // The bar is used as a BrightcoveControlBar from here on. A view of another type fails
            // the cast.
            view as BrightcoveControlBar
            missingId = R.id.btn_fast_forward
            val fastForward = ViewFinder.findChildViewById(R.id.btn_fast_forward, view) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.btn_rewind
            val audioReplay = ViewFinder.findChildViewById(R.id.btn_rewind, view) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.captions
            if (ViewFinder.findChildViewById(R.id.captions, view) as AppCompatButton? == null) return@bind null
            missingId = R.id.close_button
            val closeButton = ViewFinder.findChildViewById(R.id.close_button, view) as ImageView?
                ?: return@bind null
            missingId = R.id.current_time
            if (ViewFinder.findChildViewById(missingId, view) as TextView? == null) return@bind null
            missingId = R.id.end_time
            if (ViewFinder.findChildViewById(missingId, view) as TextView? == null) return@bind null
            missingId = R.id.mute_unmute_button
            val muteButton = ViewFinder.findChildViewById(R.id.mute_unmute_button, view) as ImageView?
                ?: return@bind null
            missingId = R.id.play
            if (ViewFinder.findChildViewById(missingId, view) as AppCompatButton? == null) return@bind null
            missingId = R.id.player_control_root_full_screen
            if (ViewFinder.findChildViewById(R.id.player_control_root_full_screen, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.seek_bar
            val seekBar = ViewFinder.findChildViewById(missingId, view) as BrightcoveSeekBar?
                ?: return@bind null
            ControlBarBinding(fastForward, audioReplay, closeButton, muteButton, seekBar)
        }
        if (binding == null) {
            // Any missing control view stops the activity here rather than leaving a button with
            // no handler.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Seek forward 3 seconds, not past the end
        binding.fastForward.setOnClickListener {
            // The position and duration are in milliseconds.
            val currentPosition = brightcoveVideoView.currentPositionLong
            val totalDuration = brightcoveVideoView.durationLong
            brightcoveVideoView.eventEmitter.emit("showMediaControls")
            if (totalDuration > 0L) {
                // Example: at 58000 of 60000 the target is 61000, which is past the end, so it
                // seeks to 60000. With a duration of 0 (not yet known) no seek happens.
                val target = currentPosition + 3000L
                brightcoveVideoView.seekTo(if (target <= totalDuration) target else totalDuration)
            }
        }
        // Seek back 3 seconds, not before the start
        binding.audioReplay.setOnClickListener {
            val totalDuration = brightcoveVideoView.durationLong
            val currentPosition = brightcoveVideoView.currentPositionLong
            brightcoveVideoView.eventEmitter.emit("showMediaControls")
            if (totalDuration > 0L) {
                // Example: at 2000 the target is -1000, so it seeks to 0.
                val target = currentPosition - 3000L
                brightcoveVideoView.seekTo(if (target >= 0L) target else 0L)
            }
        }
        // The close button takes the same path as back: end events, then finish.
        binding.closeButton.setOnClickListener { closeOnClick() }
        binding.muteButton.setOnClickListener {
            // Showing the controls first keeps them on screen while the volume changes.
            brightcoveVideoView.eventEmitter.emit("showMediaControls")
            muteOnClick(binding.muteButton)
        }

        // The icon is set to the current state when the bar is created, so a rebuilt bar keeps
        // showing mute correctly.
        updateMuteUnMuteIcon(binding.muteButton, isMuted)
        // A live stream gets its seek bar and skip buttons turned off.
        if (isLiveVideo())
            disableSeek(binding)
    }

    /**
     * The control-bar listener is registered before the controller is created and attached, so it
     * is already listening when the custom bar is built.
     */
    private fun initMediaControls(brightcoveVideoView: BaseVideoView) {
        //handle player event
        brightcoveVideoView.eventEmitter.on("controlBarCreated") {
            // The created bar comes in the event's properties. Anything that isn't a View is
            // ignored.
            it.properties["brightcoveControlBar"]?.let { bcControlBar ->
                //Control Bar Binding
                if (bcControlBar is View)
                    initControlActions(bcControlBar)
            }
        }

        val mediaController = BrightcoveMediaController(
            binding.playerView, R.layout.brightcove_player_custom_controls
        )
        brightcoveVideoView.setMediaController(mediaController)
        // Lets the controls hide themselves. showMediaControls turns this off while they must stay
        // on screen.
        brightcoveVideoView.brightcoveMediaController.setHideControllerEnable(true)
    }
    /**
     * Order: ads first, so the IMA component exists before any adsRequestForVideo, then the
     * catalog request, then the event listener.
     */
    private fun initPlayer() {
        loadAds()

        val catalogBuilder = Catalog.Builder(
            brightcoveVideoView.eventEmitter,
            "YOUR_BRIGHTCOVE_ACCOUNT_ID"
        )
        // The catalog needs the policy key along with the account id above.
        catalogBuilder.setPolicy(NativeConstant.BRIGHTCOVE_POLICY_KEY)
        val catalog = catalogBuilder.build()

        // The video comes back through onVideo. A null result leaves video unset and adds nothing
        // to the player.
        catalog.findVideoByID(media.brightCoveId, object : VideoListener() {
            override fun onVideo(v: Video?) {
                //set video in player
                v?.let {
                    video = it
                    // Captions are set on the video before it is added to the view.
                    brightcoveVideoView.enableCaptions(it)
                    brightcoveVideoView.add(it)
                }
            }
        })

        //init player related event
        initPlayerEvents()


        // Parsed again here for the video events. Both formats failing gives 0, not null.
        publishedDate = media.articlePublishedDate?.let { convertDateToLong(it) }
    }

    /**
     * Counts as live when the story says so or when its duration is not a positive-or-negative
     * whole number. Example: liveStream false and duration "125" is not live; duration null, "" or
     * "1:30" parses to 0, so it is live.
     */
    fun isLiveVideo(): Boolean {
        if (!media.liveStream) {
            val mediaDuration = media.duration?.let { it.toIntOrNull() } ?: 0
            if (mediaDuration != 0) {
                return false
            }
        }
        return true
    }

    /**
     * The IMA component is only built when config and noShowAd allow ads. The request listener
     * below is registered either way and answers only when an ad URL exists and the component has
     * a video ad player.
     */
    private fun loadAds() {
        val adUrl = getAdUrl()

        if (this@PlayVideoActivity.isVideoConfigAvailable()
            && doShowAd(media.noShowAd)
        ) {

            val imaSdkSettings = sdkFactory.createImaSdkSettings()
            // IMA gets the device language and the stored "uid" value as its publisher-provided
            // id.
            imaSdkSettings.language = Locale.getDefault().language
            imaSdkSettings.setPpid(
                AppModule.provideSharedPreferenceUtils(applicationContext).getString("uid"))
            sdkFactory.initialize(brightcoveVideoView.context, imaSdkSettings)
            val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
            adsRenderingSettings.setEnablePreloading(true)

            // Ad rules let the ad tag's schedule decide pre-, mid- and post-roll breaks. Both this
            // load timeout and the VAST timeout below are 10000.
            googleIMAComponent = GoogleIMAComponent.Builder(
                brightcoveVideoView,
                brightcoveVideoView.eventEmitter
            )
                .setUseAdRules(true)
                .setLoadVideoTimeout(10000)
                .setImaSdkSettings(imaSdkSettings)
                .build()
        }

        brightcoveVideoView.eventEmitter.on("adsRequestForVideo") { event ->
            val request = sdkFactory.createAdsRequest()
            // With no ad URL (getAdUrl found ads off) the event is left unanswered.
            adUrl?.let { it1 ->
                request.setAdTagUrl(it1)

                val requests = ArrayList<AdsRequest>(1)
                request.setVastLoadTimeout(10000.0F)
                requests.add(request)

                //do ads if ads component is initialise
                if (googleIMAComponent?.videoAdPlayer != null) {
                    // The list of requests is put on the event and the event is sent back with
                    // respond, which is how the player receives the ads to request.
                    event.properties["adsRequests"] = requests
                    brightcoveVideoView.eventEmitter.respond(event)
                }
            }
        }
    }

    /**
     * The volume sent is based on the state before the flip. Example: unmuted (false) sends 0.0
     * and then becomes muted; muted sends 100.0 and becomes unmuted.
     */
    private fun muteOnClick(muteButton: ImageView) {
        val map = mutableMapOf<String, Any>("volume" to if (isMuted) 100.0F else 0.0F)
        brightcoveVideoView.eventEmitter.emit(
            "setVolume",
            map
        )
        isMuted = !isMuted
        updateMuteUnMuteIcon(muteButton, isMuted)
    }

    /**
     * Clears the ad flag, reports the break end for the last ad snapshot when there is one, and
     * always sends a VideoEndEvent through trackVideoAd.
     */
    private fun onAdBreakComplete() {
        isAdsPlaying = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdBreakCompleteEvent(
                        media.mediaId,
                        it.name.name,
                        it.position,
                        it.length,
                        it.id,
                        it.title
                    )
                )
            }
        }
        scope.launch {
            analyticsManager.trackVideoAd(
                VideoEndEvent(
                    media.mediaIdAsInt() ?: 0,
                    mediaTitle,
                    media.videoUrlMp4.orEmpty(),
                    publishedDate,
                    duration.toInt(),
                    videoEventType,
                    null,
                    AnalyticsToolsData(null, null),
                    media.brightCoveId,
                    media.videoMasRefKey,
                    playerCurrentPosition,
                    0,
                    currentPlayHead = playerCurrentPosition
                )
            )
        }
    }

    /**
     * Takes a new ad snapshot and clears the pending flag. If no ad is current, adMedia becomes
     * null and no ad event is sent.
     */
    private fun onAdBreakStarted() {
        adMedia = adInfo
        isAdWillPlay = false
        scope.launch {
            adMedia?.let {
                analyticsManager.trackAdsMediaEvent(
                    AdBreakStartEvent(
                        media.mediaId,
                        it.name.name,
                        it.position,
                        it.length,
                        it.id,
                        it.title,
                        it.startTime
                    )
                )
                // A mid-roll break interrupts the main video
                if (it.name == AdRollType.MIDROLL) {
                    // Sent inside the same coroutine after the break-start event.
                    analyticsManager.trackVideoEvent(
                        VideoStopEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            videoUrl,
                            publishedDate,
                            duration.toInt(),
                            videoEventType,
                            null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            playerCurrentPosition,
                            media.videoMasRefKey,
                            0,
                            currentPlayHead = playerCurrentPosition
                        )
                    )
                }
            }
        }
    }

    /**
     * Reached from IMA's COMPLETED event, not the Brightcove emitter. With no snapshot, nothing is
     * sent.
     */
    private fun onAdComplete() {
        isAdsPlaying = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdCompleteEvent(
                        media.mediaId,
                        it.name.name,
                        it.position,
                        it.length,
                        it.id,
                        it.title
                    )
                )

                // After a mid-roll ad the main video goes on again, so a content play event
                // follows the ad completion.
                if (it.name == AdRollType.MIDROLL) {
                    analyticsManager.trackVideoEvent(
                        VideoPlayEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            videoUrl,
                            publishedDate,
                            duration.toInt(),
                            videoEventType,
                            null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            playerCurrentPosition,
                            media.videoMasRefKey,
                            0,
                            currentPlayHead = playerCurrentPosition
                        )
                    )
                }
            }
        }
    }

    /**
     * Ad pause is reported for the snapshot, and a VideoStopEvent is sent even when there is no
     * snapshot.
     */
    private fun onAdPause() {
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdPauseEvent(
                        media.mediaId,
                        it.name.name,
                        it.position,
                        it.length,
                        it.id,
                        it.title
                    )
                )
            }
        }
        scope.launch {
            analyticsManager.trackVideoEvent(
                VideoStopEvent(
                    media.mediaIdAsInt() ?: 0,
                    mediaTitle,
                    videoUrl,
                    publishedDate,
                    duration.toInt(),
                    videoEventType,
                    null,
                    AnalyticsToolsData(null, null),
                    media.brightCoveId,
                    playerCurrentPosition,
                    media.videoMasRefKey,
                    0,
                    currentPlayHead = playerCurrentPosition
                )
            )
        }
    }

    /**
     * The fallback view is shown in place of the ad. isAdFailedToLoad is cleared again on didPlay,
     * stop or completion.
     */
    private fun onAdPlaybackFailed() {
        isAdFailedToLoad = true
        isAdsPlaying = false
        binding.fallbackView.visibility = View.VISIBLE
    }

    private fun onAdsManagerLoaded(event: Event) {
        // A missing or wrong-type property gives null, and then no IMA listener is added.
        adsManager = event.properties["adsManager"] as? AdsManager
        // IMA's ad events are only available once the ads manager exists.
        adsManager?.addAdEventListener { adEvent -> handleImaAdEvent(adEvent) }
    }

    private fun onReadyToPlay() {
        // Autoplay: playback starts as soon as the player is ready.
        brightcoveVideoView.start()
    }

    /**
     * Swaps the loading indicator for the ad container. It clears isContentPlaying so content
     * tracking fires again after the ad.
     */
    private fun onAdStarted() {
        binding.loadingIndicator.visibility = View.GONE
        binding.adContainer.visibility = View.VISIBLE
        isContentPlaying = false
        isAdsPlaying = true
        isAdWillPlay = false
        // The snapshot is taken again, so adMedia matches the ad that is starting and not only the
        // start of its break.
        adMedia = adInfo
        scope.launch {
            adMedia?.let {
                scope.launch {
                    analyticsManager.trackAdsMediaEvent(
                        AdPlayEvent(
                            mediaId = media.mediaId,
                            name = it.name.name,
                            position = it.position,
                            length = brightcoveVideoView.currentPositionLong.toDouble(),
                            id = it.id,
                            title = it.title
                        )
                    )
                }
            }
        }
        // The prepare and play events run in one coroutine, so prepare is always sent before play.
        scope.launch {
            analyticsManager.trackVideoAd(
                VideoPrepareEvent(
                    mediaId = media.mediaIdAsInt() ?: 0,
                    title = mediaTitle,
                    videoUrl = media.videoUrlMp4 ?: "",
                    publishedDate = publishedDate,
                    duration = duration.toInt(),
                    type = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    embededCode = media.brightCoveId,
                    masterReferenceId = media.videoMasRefKey,
                    currentPosition = playerCurrentPosition,
                    0,
                    currentPlayHead = playerCurrentPosition
                )
            )
            analyticsManager.trackVideoAd(
                VideoPlayEvent(
                    mediaId = media.mediaIdAsInt() ?: 0,
                    title = mediaTitle,
                    videoUrl = media.videoUrlMp4 ?: "",
                    publishedDate = publishedDate,
                    duration = duration.toInt(),
                    type = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    embededCode = media.brightCoveId,
                    currentPosition = playerCurrentPosition,
                    masterReferenceId = media.videoMasRefKey,
                    0,
                    currentPlayHead = playerCurrentPosition
                )
            )
        }
    }

    /**
     * Marks the ad as playing again and reports a play for the snapshot. It also sends a
     * VideoPlayEvent whatever the snapshot holds.
     */
    private fun onAdResume() {
        isAdsPlaying = true
        isAdWillPlay = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdPlayEvent(
                        mediaId = media.mediaId,
                        name = it.name.name,
                        position = it.position,
                        length = brightcoveVideoView.currentPositionLong.toDouble(),
                        id = it.id,
                        title = it.title
                    )
                )
            }
        }
        scope.launch {
            analyticsManager.trackVideoAd(
                VideoPlayEvent(
                    mediaId = media.mediaIdAsInt() ?: 0,
                    title = mediaTitle,
                    videoUrl = videoUrl,
                    publishedDate = publishedDate,
                    duration = duration.toInt(),
                    type = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    embededCode = media.brightCoveId,
                    currentPosition = playerCurrentPosition,
                    masterReferenceId = media.videoMasRefKey,
                    0,
                    currentPlayHead = playerCurrentPosition
                )
            )
        }
    }

    /**
     * Reached from IMA's SKIPPED event. It clears the ad flag and reports the skip only when a
     * snapshot exists.
     */
    private fun onAdSkip() {
        isAdsPlaying = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdSkipEvent(
                        mediaId = media.mediaId,
                        name = it.name.name,
                        position = it.position,
                        length = it.length,
                        id = it.id,
                        title = it.title
                    )
                )
            }
        }
    }

    /**
     * Resets the session, so the next play starts a new one, and reports completion to Mixpanel.
     */
    private fun onVideoComplete() {
        isNewSession = true
        isAdFailedToLoad = false
        isContentPlaying = false
        triggerMixPanelAnalytics("video_completed")

        // When a post-roll is about to play (willInterruptContent arrived), the session-complete
        // event is held back.
        if (!isAdWillPlay) {
            scope.launch {
                analyticsManager.trackMediaEvent(
                    SessionCompleteEvent(
                        articleId = this@PlayVideoActivity.media.articleId,
                        articleTitle = this@PlayVideoActivity.media.articleTitle,
                        articlePublishDate = this@PlayVideoActivity.media.articlePublishedDate,
                        ciaKeyWords = this@PlayVideoActivity.media.articleCiaKeywords,
                        mediaId = this@PlayVideoActivity.media.mediaId,
                        mediaName = this@PlayVideoActivity.media.videoTitle,
                        mediaPublishDate = this@PlayVideoActivity.media.articlePublishedDate,
                        mediaSeriesName = null,
                        mediaTitle = this@PlayVideoActivity.media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = this@PlayVideoActivity.media.videoMasRefKey,
                        mediaUrl = this@PlayVideoActivity.media.videoUrlMp4,
                        currentPosition = positionWhenComplete,
                        mediaDuration = duration,
                        isFromArticlePage = this@PlayVideoActivity.media.fromArticle,
                        isFromSectionPage = this@PlayVideoActivity.media.fromLiveStream,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }
        }

        // The position reported is the full duration in whole seconds. Example: 95400 ms gives 95.
        scope.launch {
            analyticsManager.trackVideoEvent(
                VideoEndEvent(
                    mediaId = this@PlayVideoActivity.media.mediaIdAsInt() ?: 0,
                    title = this@PlayVideoActivity.mediaTitle,
                    videoUrl = videoUrl,
                    publishedDate = this@PlayVideoActivity.publishedDate,
                    duration = this@PlayVideoActivity.duration.toInt(),
                    type = videoEventType,
                    userData = null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    embededCode = this@PlayVideoActivity.media.brightCoveId,
                    currentPosition = (brightcoveVideoView.durationLong / 1000).toInt(),
                    masterReferenceId = this@PlayVideoActivity.media.videoMasRefKey,
                    liveOffset = 0,
                    currentPlayHead = (brightcoveVideoView.durationLong / 1000).toInt()
                )
            )
        }
        // After completion the player rests at the start, paused, with its controls pinned, ready
        // to replay.
        binding.videoView.seekTo(0L)
        binding.videoView.pause()
        showMediaControls(true)
    }

    /**
     * Only reported while content is playing and no ad is on.
     */
    private fun onVideoFastForward() {
        if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
            scope.launch {
                analyticsManager.trackMediaEvent(
                    SeekStartEvent(
                        articleId = this@PlayVideoActivity.media.articleId,
                        articleTitle = this@PlayVideoActivity.media.articleTitle,
                        articlePublishDate = this@PlayVideoActivity.media.articlePublishedDate,
                        ciaKeyWords = this@PlayVideoActivity.media.articleCiaKeywords,
                        mediaId = this@PlayVideoActivity.media.mediaId,
                        mediaName = this@PlayVideoActivity.media.videoTitle,
                        mediaPublishDate = this@PlayVideoActivity.media.articlePublishedDate,
                        mediaSeriesName = null,
                        mediaTitle = this@PlayVideoActivity.media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = this@PlayVideoActivity.media.videoMasRefKey,
                        mediaUrl = this@PlayVideoActivity.media.videoUrlMp4,
                        currentPosition = currentPositionWithLive,
                        startTime = ceil((brightcoveVideoView.currentPositionLong / 1000).toFloat())
                            .toInt(),
                        completeTime = null,
                        mediaDuration = this@PlayVideoActivity.media.duration?.toIntOrNull()?.toString()
                            ?: (brightcoveVideoView.durationLong / 1000).toString(),
                        mediaCategory = if (this@PlayVideoActivity.media.articleType != "Episode")
                            "News" else "Episode",
                        typeOfContent = "CP",
                        isFromArticlePage = this@PlayVideoActivity.media.fromArticle,
                        houseId = this@PlayVideoActivity.media.videoHouseId,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }

            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoStopEvent(
                        mediaId = this@PlayVideoActivity.media.mediaIdAsInt() ?: 0,
                        title = this@PlayVideoActivity.mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = this@PlayVideoActivity.publishedDate,
                        duration = this@PlayVideoActivity.duration.toInt(),
                        type = videoEventType,
                        userData = null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        embededCode = this@PlayVideoActivity.media.brightCoveId,
                        currentPosition = playerCurrentPosition,
                        masterReferenceId = this@PlayVideoActivity.media.videoMasRefKey,
                        liveOffset = 0,
                        currentPlayHead = playerCurrentPosition
                    )
                )
            }

            // The one-second wait lets the seek settle before the seek-complete and fast-forward
            // events read the new position. The two run in separate coroutines.
            activityScope.launch {
                delay(1000)
                scope.launch {
                    trackSeekComplete()
                }
                scope.launch {
                    trackVideoFastForward()
                }
            }
        }
    }

    /**
     * Keeps the controls on screen while paused.
     */
    private fun onVideoPaused() {
        // Show media controls
        showMediaControls(true)

        // Nothing is reported when the view no longer counts as playing or when an ad is on.
        if (brightcoveVideoView.isPlaying) {
            if (!isAdsPlaying) {
                // Only report a session pause when playback has not reached the end
                if (brightcoveVideoView.currentPositionLong !=
                    brightcoveVideoView.durationLong
                ) {
                    scope.launch {
                        analyticsManager.trackMediaEvent(
                            SessionPauseEvent(
                                media.articleId,
                                media.articleTitle,
                                media.articlePublishedDate,
                                media.articleCiaKeywords,
                                media.mediaId,
                                media.videoTitle,
                                media.articlePublishedDate,
                                null,
                                mediaTitle = media.videoTitle,
                                mediaType = "Video",
                                mediaReferenceId = media.videoMasRefKey,
                                mediaUrl = media.videoUrlMp4,
                                currentPosition = currentPositionWithLive,
                                mediaDuration = duration,
                                mediaCategory = if (media.articleType == "Episode") "Episode" else "News",
                                "CP",
                                isFromArticlePage = media.fromArticle,
                                isFromSectionPage = media.fromLiveStream,
                                isLiveVideo = isLiveVideo(),
                            )
                        )
                    }
                }
                // Cleared so the next play sends prepare/play events again through
                // trackPlayAnalytics.
                isContentPlaying = false

                scope.launch {
                    analyticsManager.trackVideoEvent(
                        VideoStopEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            videoUrl,
                            publishedDate,
                            duration.toInt(),
                            videoEventType, null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            playerCurrentPosition,
                            media.videoMasRefKey,
                            0,
                            currentPlayHead = playerCurrentPosition,
                        )
                    )
                }
            }
        }
    }

    /**
     * Called for each play event. It lets the controls auto-hide again and sends play analytics.
     */
    private fun onVideoPlay(player: BrightcoveExoPlayerVideoView) {
        // Hide media controls
        showMediaControls(false)

        if (isLiveVideo()) {
            // A live stream jumps to its live edge every time play starts.
            player.seekToLive()
        }

        // Session handling and the 500 ms delayed play events are decided in triggerPlayAnalytics.
        triggerPlayAnalytics()
    }

    /**
     * Sends one MediaProgressEvent for each progress event from the player, skipped while an ad
     * plays.
     */
    private fun onVideoProgress() {
        /** media progress events **/
        if (!isAdsPlaying) {
            //trigger media progress analytics
            scope.launch {
                analyticsManager.trackMediaEvent(
                    MediaProgressEvent(
                        media.articleId,
                        media.articleTitle,
                        media.articlePublishedDate,
                        media.articleCiaKeywords,
                        media.mediaId,
                        media.videoTitle,
                        media.articlePublishedDate,
                        null,
                        mediaTitle = media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = media.videoMasRefKey,
                        mediaUrl = media.videoUrlMp4,
                        mediaDuration = duration,
                        currentPosition = currentPositionWithLive,
                        isFromArticlePage = media.fromArticle,
                        isLiveVideo = isLiveVideo(),
                        currentPlayHead = playerCurrentPosition,
                    )
                )
            }
        }
    }

    /**
     * Sends a stop now. Then, after one second, seek-complete and rewind go out one after the
     * other in the same coroutine.
     */
    private fun onVideoRewind() {
        if (brightcoveVideoView.isPlaying) {
            if (!isAdsPlaying) {
                /* media video stop  events */
                scope.launch {
                    analyticsManager.trackVideoEvent(
                        VideoStopEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            videoUrl,
                            publishedDate,
                            duration.toInt(),
                            videoEventType, null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            playerCurrentPosition,
                            media.videoMasRefKey,
                            0,
                            currentPlayHead = playerCurrentPosition,
                        )
                    )
                }

                activityScope.launch {
                    delay(1000)

                    /* trigger seek event */
                    scope.launch {
                        trackSeekComplete()
                        trackVideoRewind()
                    }
                }
            }
        }
    }

    /**
     * Waits one second before checking, so the playing state and position come from after the
     * drag. The duration lambda is read when trackSeekComplete calls it.
     */
    private fun onVideoSeekBarDragStop() {
        scope.launch {
            delay(1000L)
            if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
                scope.launch { trackSeekComplete { brightcoveVideoView.durationLong } }
                scope.launch { trackVideoSeekBarDragStop() }
            }
        }
    }

    /**
     * Marks the seek start at the pre-drag position in whole seconds and stops content tracking.
     * The drag-stop handler sends the matching seek complete.
     */
    private fun onVideoSeekBarDragStart() {
        if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
            scope.launch {
                analyticsManager.trackMediaEvent(
                    SeekStartEvent(
                        articleId = media.articleId,
                        articleTitle = media.articleTitle,
                        articlePublishDate = media.articlePublishedDate,
                        ciaKeyWords = media.articleCiaKeywords,
                        mediaId = media.mediaId,
                        mediaName = media.videoTitle,
                        mediaPublishDate = media.articlePublishedDate,
                        mediaSeriesName = null,
                        mediaTitle = media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = media.videoMasRefKey,
                        mediaUrl = media.videoUrlMp4,
                        currentPosition = currentPositionWithLive,
                        startTime = playerCurrentPosition,
                        mediaDuration = media.duration?.toIntOrNull()?.toString()
                            ?: (brightcoveVideoView.durationLong / 1000).toString(),
                        mediaCategory = if (media.articleType == "Episode") "Episode" else "News",
                        typeOfContent = "CP",
                        isFromArticlePage = media.fromArticle,
                        houseId = media.videoHouseId,
                        completeTime = null,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoStopEvent(
                        mediaId = media.mediaIdAsInt() ?: 0,
                        title = mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = publishedDate,
                        duration = duration.toInt(),
                        type = videoEventType,
                        null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        embededCode = media.brightCoveId,
                        currentPosition = playerCurrentPosition,
                        masterReferenceId = media.videoMasRefKey,
                        0,
                        currentPlayHead = playerCurrentPosition
                    )
                )
            }
        }
    }

    /**
     * Re-emitting READY_TO_PLAY leads back to onReadyToPlay, which calls start().
     */
    private fun onVideoSet() {
        brightcoveVideoView.fitsSystemWindows = true
        if (isPrepare) {
            brightcoveVideoView.eventEmitter.emit(EventType.READY_TO_PLAY)
        }
    }

    /**
     * Each release step is wrapped, so a throwing destroy or clean doesn't stop the rest. The
     * fields are nulled so later calls do nothing.
     */
    private fun releaseAdsAndIma() {
        stopImaAnalytics()
        runCatching { adsManager?.destroy() }
        adsManager = null
        runCatching { googleIMAComponent?.clean() }
        googleIMAComponent = null
    }

    /**
     * Example: null or "" gives "0"; "90" gives "90"; "1:30" fails toIntOrNull and falls back to
     * the player, 95400 ms giving "95".
     */
    private fun resolveMediaDuration(): String {
        return if (media.duration.isNullOrEmpty()) {
            "0"
        } else {
            media.duration?.toIntOrNull()?.toString()
                ?: (brightcoveVideoView.durationLong / 1000).toString()
        }
    }

    private fun resolveMediaTitle(): String {
        // The screen value picks the prefix used when no stored title exists.
        val videoScreenDetail = when (media.screen) {
            "dark" -> "8worldvibes"
            "green" -> "8worldsoyoung"
            else -> "8world"
        }
        val mediaTitle = SharedPreferenceUtils.getString("mcs.sdk4.mediatitle")
        // "NA" and "null" are treated as no stored title. Example: screen "dark" and title T give
        // "8worldvibes_T"; any other stored text is returned as it is.
        return if (mediaTitle == "NA" || mediaTitle == "null") {
            "${videoScreenDetail}_${media.videoTitle}"
        } else {
            mediaTitle
        }
    }

    private fun retryPlaybackWithHls(event: Event) {
        val error = event.properties["error"]
        // Retried only when the video has an HLS source and at least one other delivery type. The
        // filter changes the stored video's own map, leaving only HLS, so a second error fails the
        // size check and is not retried.
        if (error is HttpDataSource.InvalidResponseCodeException) {
            val currentVideo = video
            currentVideo?.takeIf { v ->
                v.sourceCollections.containsKey(DeliveryType.HLS) && v.sourceCollections.size > 1
            }?.let {
                // The current video at index 0 is removed before the filtered one is added back,
                // so the playlist does not grow.
                if (brightcoveVideoView.childCount > 0) {
                    brightcoveVideoView.remove(0)
                }
                sourceSelectionFilter(
                    deliveryTypeFilter = DeliveryType.HLS,
                    video = it
                )
                brightcoveVideoView.enableCaptions(currentVideo)
                brightcoveVideoView.add(it)
            }
        }
    }

    /**
     * Shows the player only once its size is known.
     */
    private fun showPlayerAfterVideoSizeKnown() {
        binding.placeholderView.visibility = View.GONE
        binding.playerContainer.visibility = View.VISIBLE
    }

    private fun setFullScreen() {
        if (binding.playerContainer.visibility == View.VISIBLE) {
            hideSystemBars()
        }
    }

    /**
     * true pins the controls (pause, completion); false lets them auto-hide (play). Either way
     * they are shown now.
     */
    private fun showMediaControls(keepVisible: Boolean) {
        brightcoveVideoView.brightcoveMediaController.setHideControllerEnable(!keepVisible)
        brightcoveVideoView.eventEmitter.emit(EventType.SHOW_MEDIA_CONTROLS)
    }

    /**
     * Example: no ad or no pod info gives PREROLL; timeOffset 0.0 gives PREROLL, -1.0 gives
     * POSTROLL, and 30.0 gives MIDROLL.
     */
    private fun rollOfAd(adRoll: Ad?): AdRollType {
        val timeOffset = adRoll?.adPodInfo?.timeOffset ?: return AdRollType.PREROLL
        return when {
            timeOffset == 0.0 -> AdRollType.PREROLL
            timeOffset < 0.0 -> AdRollType.POSTROLL
            else -> AdRollType.MIDROLL
        }
    }

    /**
     * Does nothing when the wanted type is absent, so a video is never left without sources. The
     * loop walks the enum, not the map, so removing entries during it is safe for the map.
     */
    private fun sourceSelectionFilter(deliveryTypeFilter: DeliveryType, video: Video) {
        if (video.sourceCollections.containsKey(deliveryTypeFilter)) {
            for (deliveryType in DeliveryType.entries) {
                if (deliveryType != deliveryTypeFilter) {
                    video.sourceCollections.remove(deliveryType)
                }
            }
        }
    }

    /**
     * Sent once per session from triggerPlayAnalytics. sourceType is null when the story has no
     * screen value.
     */
    private fun startNewSession() {

        scope.launch {
            analyticsManager.trackMediaEvent(
                SessionStartEvent(
                    articleId = media.articleId,
                    articleTitle = media.articleTitle,
                    articlePublishDate = media.articlePublishedDate,
                    ciaKeyWords = media.articleCiaKeywords,
                    mediaId = media.mediaId,
                    mediaName = media.videoTitle,
                    mediaPublishDate = media.articlePublishedDate,
                    typeOfContent = "CP",
                    mediaTitle = media.videoTitle,
                    mediaType = "Video",
                    mediaReferenceId = media.videoMasRefKey,
                    mediaUrl = media.videoUrlMp4,
                    currentPosition = currentPositionWithLive,
                    mediaSeriesName = null,
                    mediaDuration = duration,
                    mediaCategory = if (media.articleType == "Episode") "Episode" else "News",
                    isFromArticlePage = media.fromArticle,
                    houseId = media.videoHouseId,
                    isFromSectionPage = media.fromLiveStream,
                    sourceType = media.screen?.let { getSourceType(it) },
                    isLiveVideo = isLiveVideo()
                )
            )

        }
    }

    /**
     * Reaches the component's IMA analytics by reflection, by method name. A missing method or any
     * throw is swallowed. The two calls are tried separately, so one failing doesn't skip the
     * other.
     */
    private fun stopImaAnalytics() {
        (googleIMAComponent ?: return)
            .let { runCatching { it::class.java.getMethod("getImaAnalytics").invoke(it) }.getOrNull() }
            ?.let { imaAnalytics ->
                try { imaAnalytics::class.java.getMethod("setContentPaused", Boolean::class.javaPrimitiveType).invoke(imaAnalytics, true) } catch (_: Throwable) {}
                // The second call runs even when the first one failed.
                try {
                    imaAnalytics::class.java
                        .getMethod("finishAdInsightsTimerTasks")
                        .invoke(imaAnalytics)
                } catch (_: Throwable) {}
            }
    }

    /**
     * preventDefault stops the emitter's default handling and stopPropagation stops later
     * listeners, so the still is not shown.
     */
    private fun suppressVideoStill(event: Event) {
        event.preventDefault()
        event.stopPropagation()
    }

    /**
     * Offline, the activity just finishes and sends nothing.
     */
    private fun trackBackNavigationAndFinish() {
        if (Connections.isNetworkAvailable()) {
            triggerMixPanelAnalytics("video_exit")

            // Session end at the current playback position.
            scope.launch {
                analyticsManager.trackMediaEvent(
                    SessionEndEvent(
                        articleId = media.articleId,
                        articleTitle = media.articleTitle,
                        articlePublishDate = media.articlePublishedDate,
                        ciaKeyWords = media.articleCiaKeywords,
                        mediaId = media.mediaId,
                        mediaName = media.videoTitle,
                        mediaPublishDate = media.articlePublishedDate,
                        typeOfContent = "CP",
                        mediaTitle = media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = media.videoMasRefKey,
                        mediaUrl = media.videoUrlMp4,
                        currentPosition = currentPositionWithLive,
                        mediaSeriesName = null,
                        mediaDuration = duration,
                        mediaCategory = if (media.articleType == "Episode") "Episode" else "News",
                        isFromArticlePage = media.fromArticle,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }

            // Video end event; duration falls back to the player's duration in seconds.
            scope.launch {
                // Here the duration comes from the story's own number or the player in seconds,
                // not the cached duration text.
                analyticsManager.trackVideoEvent(
                    VideoEndEvent(
                        mediaId = media.mediaIdAsInt() ?: 0,
                        title = mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = publishedDate,
                        duration = media.duration?.toIntOrNull()
                            ?: (brightcoveVideoView.durationLong / 1000).toInt(),
                        type = videoEventType,
                        userData = null,
                        analyticsToolsData = AnalyticsToolsData(
                            lotameId = null,
                            threeSixtyUidId = null
                        ),
                        embededCode = media.brightCoveId,
                        masterReferenceId = media.videoMasRefKey,
                        currentPosition = playerCurrentPosition,
                        liveOffset = 0,
                        currentPlayHead = playerCurrentPosition
                    )
                )
            }

        }
        // finish leads on to onDestroy, which sends its own end events when online.
        finish()
    }

    /**
     * Checks the view's full-screen state when the event is handled, not the orientation.
     */
    private fun trackFullScreenExit(analyticsPublishedDate: Long?) {
        if (brightcoveVideoView.isFullScreen) {
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoEndEvent(
                        mediaId = media.mediaIdAsInt() ?: 0,
                        title = mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = analyticsPublishedDate,
                        duration = duration.toInt(),
                        type = videoEventType,
                        userData = null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        liveOffset = 0,
                        embededCode = media.brightCoveId,
                        currentPlayHead = playerCurrentPosition,
                        currentPosition = playerCurrentPosition,
                        masterReferenceId = media.videoMasRefKey
                    )
                )
            }
        }
    }

    /**
     * attach AnalyticsManager for video play start
     */
    private fun trackPlayAnalytics() {
        // All three flags must be false: no ad on, none about to start, and content not already
        // reported. Setting isContentPlaying first stops a second call from sending the events
        // twice.
        if (!isAdsPlaying && !isAdWillPlay && !isContentPlaying) {
            isContentPlaying = true
            // Prepare, play and media-play are each sent in their own coroutine.
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoPrepareEvent(
                        mediaId = media.mediaIdAsInt() ?: 0,
                        title = mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = publishedDate,
                        duration = duration.toInt(),
                        type = videoEventType,
                        userData = null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        liveOffset = 0,
                        embededCode = media.brightCoveId,
                        currentPlayHead = playerCurrentPosition,
                        currentPosition = playerCurrentPosition,
                        masterReferenceId = media.videoMasRefKey
                    )
                )
            }
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoPlayEvent(
                        mediaId = media.mediaIdAsInt() ?: 0,
                        title = mediaTitle,
                        videoUrl = videoUrl,
                        publishedDate = publishedDate,
                        duration = duration.toInt(),
                        type = videoEventType,
                        userData = null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        liveOffset = 0,
                        embededCode = media.brightCoveId,
                        currentPlayHead = playerCurrentPosition,
                        currentPosition = playerCurrentPosition,
                        masterReferenceId = media.videoMasRefKey
                    )
                )
            }
            scope.launch {
                analyticsManager.trackMediaEvent(
                    MediaPlayEvent(
                        articleId = media.articleId,
                        articleTitle = media.articleTitle,
                        articlePublishDate = media.articlePublishedDate,
                        ciaKeyWords = media.articleCiaKeywords,
                        mediaId = media.mediaId,
                        mediaName = media.videoTitle,
                        mediaPublishDate = media.articlePublishedDate,
                        mediaSeriesName = null,
                        mediaTitle = media.videoTitle,
                        mediaType = "Video",
                        mediaReferenceId = media.videoMasRefKey,
                        mediaUrl = media.videoUrlMp4,
                        currentPosition = currentPositionWithLive,
                        isFromArticlePage = media.fromArticle,
                        mediaDuration = duration,
                        mediaCategory = if (media.articleType != "Episode") "News" else "Episode",
                        houseId = media.videoHouseId,
                        isFromSectionPage = media.fromLiveStream,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }
        }
    }

    /**
     * A missing media id is sent as "". The live flag and orientation come from the story.
     */
    private fun triggerMixPanelAnalytics(eventName: String) {
        val mixPanelVideoEvent = MixPanelVideoEvent(
            eventName = eventName,
            videoId = media.mediaId ?: "",
            videoType = getVideoType(media.isVertical),
            videoDuration = duration,
            isLiveStream = isLiveVideo()
        )
        mixPanelViewModel.trackMixPanelEvents(mixPanelVideoEvent)
    }

    /**
     * On the first play of a session it sends SessionStartEvent and, only for article stories, the
     * play events after 500 ms. Later plays always schedule the delayed play events, whose flags
     * are checked when the delay ends.
     */
    private fun triggerPlayAnalytics() {
        if (isNewSession) {
            isNewSession = false
            startNewSession()
            if (media.fromArticle)
                scope.launch {
                    delay(500)
                    trackPlayAnalytics()
                }
        } else {
            scope.launch {
                delay(500)
                trackPlayAnalytics()
            }
        }
    }

    /**
     * The icon shows the current state: mute drawable when muted, unmute drawable otherwise.
     */
    private fun updateMuteUnMuteIcon(muteButton: ImageView, isMutedButton: Boolean) {

        if (isMutedButton)
            muteButton.setImageDrawable(getDrawable(R.drawable.ic_brightcove_mute))
        else
            muteButton.setImageDrawable(getDrawable(R.drawable.ic_brightcove_unmute))

    }

    // Lazily creates view models backed by this activity's own ViewModelStore.
    private inline fun <reified VM : ViewModel> PlayVideoActivity.viewModels(
        noinline extrasProducer: (() -> CreationExtras)? = null,
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        // Falls back to the application view model factory when no factory is given.
        val factoryPromise = factoryProducer
            ?: { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
        // The store is read through viewModelStore, which returns this activity's own store, so
        // onDestroy's clear releases the models made here.
        return ViewModelLazy(
            VM::class,
            { viewModelStore },
            factoryPromise,
            { extrasProducer?.invoke() ?: CreationExtras.Empty }
        )
    }

    // --- Date Conversion ---
    fun convertDateToLong(date: String): Long {
        // Patterns are tried in order with the default locale and time zone. The first one that
        // parses wins.
        val formatters = listOf(
            SimpleDateFormat("dd/MM/yyyy HH:mm"),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        )
        for (formatter in formatters) {
            // A parse failure, or a null result turned into an exception, is caught so the next
            // pattern is tried.
            try {
                val parsedDate = formatter.parse(date)
                return parsedDate?.time
                    ?: throw IllegalArgumentException("Unable to parse date: $date")
            } catch (e: Exception) {
                // Try the next format
            }
        }
        // Neither pattern matched, so 0 is returned instead of throwing.
        return 0L
    }

    // --- Ad URL Generation ---
    fun generateCorrelator(): String {
        // nanoTime changes on each call, so each ad URL carries a fresh correlator.
        return System.nanoTime().toString()
    }

    /**
     * A fixed ad-tag URL where only the correlator changes between calls.
     */
    fun getSampleAdsUrl(): String {
        val correlator = generateCorrelator()
        // Returned to getAdUrl and used as the tag of every ad request when ads are allowed.
        return "https://pubads.g.doubleclick.net/gampad/ads?" +
                "iu=/21775744923/external/vmap_ad_samples&sz=640x480" +
                "&cust_params=sample_ar%3Dpremidpost&ciu_szs=300x250&gdfp_req=1" +
                "&ad_rule=1&output=vmap&unviewed_position_start=1&env=vp&cmsid=496" +
                "&vid=short_onecue&correlator=$correlator"
    }

    /**
     * Backs this activity's view models with activityViewModelStore and not the store the base
     * class would supply.
     */
    override val viewModelStore: ViewModelStore
        get() = activityViewModelStore

    // --- Lifecycle Overrides ---
    override fun onBackPressed() {
        // Back goes through the same tracking-and-finish path as the close button.
        trackBackNavigationAndFinish()
    }

    /**
     * Rotation drives full screen: landscape emits enterFullScreen and portrait emits
     * exitFullScreen. Any other orientation emits nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val eventEmitter: EventEmitter = brightcoveVideoView.getEventEmitter()
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> eventEmitter.emit("enterFullScreen")
            // This exitFullScreen reaches handlePlayerEvent, which may report a video end.
            Configuration.ORIENTATION_PORTRAIT -> eventEmitter.emit("exitFullScreen")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bind the layout views, failing if a required one is missing
        val view = layoutInflater.inflate(R.layout.activity_play_video, null, false)
        // The player and progress bar must exist in the layout, or onCreate throws with the
        // missing id's name.
        val player = ViewFinder.findChildViewById(R.id.player, view) as BrightcoveExoPlayerVideoView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.player)
            )
        val progressBar = ViewFinder.findChildViewById(R.id.progress_bar_loading, view) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar_loading)
            )
        // The root is cast to ConstraintLayout, so the layout's root must be one.
        binding = ActivityPlayerBinding(view as ConstraintLayout, player, progressBar)

        // Initialize dependencies
        val provider = EntryPointsProvider.videoActivityEntryPoint(applicationContext)
        analyticsManager = provider.analyticsManager()
        // The factory is in place before anything touches mixPanelViewModel.
        mixPanelViewModelFactory = createMixPanelViewModelFactory(provider.mixPanelRepository(), analyticsManager)

        setContentView(binding.root)

        // media must be set before initMediaControls and any event handler that reads it.
        media = arg.media
        // The view is assigned and given its controls before super.onCreate runs, so the base
        // class already has the view when it starts.
        brightcoveVideoView = binding.player
        initMediaControls(brightcoveVideoView)

        super.onCreate(savedInstanceState)

        // Register back handler for API 33+
        if (isAndroidApi33OrAbove()) {
            // From API 33 back is also handled through the dispatcher, with the same
            // tracking-and-finish path.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                trackBackNavigationAndFinish()
            }
        }

        setAppThemeForVideoPlayer(this, StatusBarState.DARK)

        if (Connections.isNetworkAvailable()) {
            // A first title from preferences. initPlayerEvents replaces it later.
            mediaTitle = SharedPreferenceUtils.getString("mcs.sdk4.mediatitle")

            // The analytics fetch suspends to completion before initPlayer, so ads, catalog and
            // listeners are only set up after it returns.
            activityScope.launch {
                fetchMediaAnalyticsResponse()
                initPlayer()
            }
        } else {
            // Offline, no player is set up, and the dialog's positive button closes the activity.
            createAlertDialog(
                mes = getString(R.string.connection_error_message),
                onPositiveBtnClick = {
                    this@PlayVideoActivity.finish()
                })
        }
    }

    /**
     * Online, session-end and video-end are sent, then ads and the player are released and both
     * scopes cancelled.
     */
    override fun onDestroy() {
        if (Connections.isNetworkAvailable()) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                analyticsManager.trackMediaEvent(
                    SessionEndEvent(
                        media.articleId,
                        media.articleTitle,
                        media.articlePublishedDate,
                        media.articleCiaKeywords,
                        media.mediaId,
                        media.videoTitle,
                        media.articlePublishedDate,
                        null,
                        media.videoTitle,
                        "Video",
                        media.videoMasRefKey,
                        media.videoUrlMp4,
                        currentPositionWithLive,
                        duration,
                        if (media.articleType != "Episode") "News" else "Episode",
                        "CP",
                        media.fromArticle,
                        isLiveVideo = isLiveVideo()
                    )
                )
            }

            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                analyticsManager.trackVideoEvent(
                    VideoEndEvent(
                        media.mediaIdAsInt() ?: 0,
                        mediaTitle,
                        videoUrl,
                        publishedDate,
                        duration.toInt(),
                        videoEventType,
                        null,
                        AnalyticsToolsData(null, null),
                        media.brightCoveId,
                        media.videoMasRefKey,
                        playerCurrentPosition,
                        0,
                        currentPlayHead = playerCurrentPosition
                    )
                )
            }
        }

        // IMA is released before the emitter listeners are removed and playback is stopped.
        releaseAdsAndIma()
        // Removes all emitter listeners, so no event reaches the handlers after this point.
        brightcoveVideoView.getEventEmitter().off()
        // The display is used as an ExoPlayer component, and its ExoPlayer is released when there
        // is one.
        brightcoveVideoView.stopPlayback()
        (brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).getExoPlayer()
            ?.apply { release() }

        // The flags go back to their start values: the close mark cleared and a new session due.
        isCloseSession = false
        isNewSession = true

        // The end events above start undispatched, so they are sent before both scopes are
        // cancelled here.
        activityScope.cancel()
        // Cancels coroutines still waiting, such as delayed seek or play events.
        scope.cancel()

        // Clears the view models created through this activity's store.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * When online and not closing, a VideoStopEvent is sent at the current position in whole
     * seconds. isPrepare is cleared, so onVideoSet stops re-emitting ready.
     */
    override fun onPause() {
        super.onPause()
        if (Connections.isNetworkAvailable()) {
            isPrepare = false
            if (!isCloseSession) {
                scope.launch {
                    analyticsManager.trackVideoEvent(
                        VideoStopEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            videoUrl,
                            publishedDate,
                            duration.toInt(),
                            videoEventType,
                            null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            (binding.player.currentPositionLong / 1000L).toInt(),
                            media.videoMasRefKey,
                            0,
                            currentPlayHead = (binding.player.currentPositionLong / 1000L).toInt()
                        )
                    )
                }
            }
        }
    }

    /**
     * Tells the Mixpanel view model that events come from the video player. This first access
     * creates it with the factory set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        mixPanelViewModel.apply {
            setIsFromVideoPlayer(true)
        }
    }

    //region Members the pieces call
    private val arg: PlayVideoActivityArgs by NavArgsLazy(PlayVideoActivityArgs::class, PlayVideoActivityNavArgsSupplier(this))

    /**
     * Created on first use through this activity's store and the factory built in onCreate.
     */
    private val mixPanelViewModel: MixPanelViewModel by viewModels { mixPanelViewModelFactory }

    /** The source that plays: the catalog's video once it is set, else the story's MP4. */
    internal val videoUrl: String
        get() = video?.url ?: media.videoUrlMp4.orEmpty()

    /** Player position in whole seconds. */
    internal val playerCurrentPosition: Int
        get() = (brightcoveVideoView.currentPositionLong / 1000L).toInt()

    /** A live stream has no position of its own in the media events, so it reports 0. */
    internal val currentPositionWithLive: Int
        get() = if (isLiveVideo()) 0 else playerCurrentPosition

    /** The whole length in seconds, reported when playback completes. */
    private val positionWhenComplete: Int
        get() = (brightcoveVideoView.durationLong / 1000L).toInt()

    /**
     * Live streams are reported as LIVE_STREAM_RECURRING and everything else as EMBEDDED_VIDEO,
     * following isLiveVideo.
     */
    internal val videoEventType: VideoType
        get() = if (isLiveVideo()) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO

    /** The ad that IMA is playing now, or null outside an ad. */
    private val adInfo: AdMedia?
        get() = adsManager?.currentAd?.let { ad ->
            AdMedia(
                rollOfAd(ad),
                (ad.adPodInfo?.adPosition ?: 0).toLong(),
                ad.duration,
                ad.adId,
                ad.title,
                ad.adPodInfo?.timeOffset ?: 0.0
            )
        }

    /**
     * The factory gets the repository and analytics manager from the entry point.
     */
    private fun createMixPanelViewModelFactory(
        mixPanelRepository: MixPanelRepository,
        analyticsManager: AnalyticsManager
    ): ViewModelProvider.Factory = MixPanelViewModelFactory(mixPanelRepository, analyticsManager)

    /** Loads the media analytics of this video (its page, site and article) before playback. */
    private suspend fun fetchMediaAnalyticsResponse() {
        // When no request can be built from the story, nothing is fetched and playback still goes
        // ahead. A missing article path is passed as "".
        val request = media.toMediaAnalyticsRequest(analyticsManager.currentArticlePath.orEmpty()) ?: return
        // A missing article id is passed as "".
        analyticsManager.fetchAnalyticsResponse(request.mediaId, request.pagePath, request.site, request.articleId.orEmpty())
    }

    /** IMA's own ad events that the player's emitter does not carry. */
    private fun handleImaAdEvent(adEvent: AdEvent) {
        // Only started, completed and skipped are acted on, and all other IMA event types are
        // ignored. STARTED is handled only while an ad is current.
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> adInfo?.let { trackAdStarted(it) }
            AdEvent.AdEventType.COMPLETED -> onAdComplete()
            AdEvent.AdEventType.SKIPPED -> onAdSkip()
            else -> Unit
        }
    }

    /** A true flag, or any text but "false", keeps ads off this video. */
    private fun doShowAd(noShowAd: Any?): Boolean = when (noShowAd) {
        is Boolean -> !noShowAd
        is String -> noShowAd.isEmpty() || noShowAd == "false"
        else -> true
    }

    /**
     * This reads noAd, while loadAds checks noShowAd before building the IMA component. Ads only
     * run when both allow them.
     */
    private fun getAdUrl(): String? = if (doShowAd(media.noAd)) getSampleAdsUrl() else null

    /**
     * Vertical stories are reported as VERTICAL and all others as HORIZONTAL.
     */
    private fun getVideoType(isVertical: Boolean): String =
        if (isVertical) MixPanelKeys.EventPropertyValues.VERTICAL else MixPanelKeys.EventPropertyValues.HORIZONTAL

    /**
     * Close and back share one path.
     */
    private fun closeOnClick() = trackBackNavigationAndFinish()

    /**
     * Shows the system bars again when the controls appear.
     */
    private fun exitFullScreen() = showSystemBars()

    /** A live stream can't be sought: its seek bar and skip buttons are off. */
    private fun disableSeek(binding: ControlBarBinding) {
        // The seek bar, fast-forward and rewind are turned off together, so none of them can move
        // a live stream's position.
        binding.seekBar.isEnabled = false
        binding.fastForward.isEnabled = false
        binding.audioReplay.isEnabled = false
    }
    //endregion
}

package com.valnedor.sg.channel8news.ui.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.enableCaptions
import com.valnedor.sg.channel8news.utils.isVideoConfigAvailable
import java.util.Locale
import unnamed.ActivityPlayerBinding
import unnamed.ControlBarBinding
import unnamed.ErrorReporter
import unnamed.IntParser
import unnamed.ViewFinder
import unnamed.ViewModelFactory
import unnamed.hmb

class PlayVideoActivity : BrightcovePlayer(), hmb {

    private lateinit var mixPanelViewModelFactory: ViewModelFactory
    private lateinit var binding: ActivityPlayerBinding

    private var googleIMAComponent: GoogleIMAComponent? = null
    private var isMuted = false
    lateinit var media: PlayVideoContent
    var mediaTitle: String = ""
    private var video: Video? = null
    private var isAdWillPlay = false
    var publishedDate: Long? = null
    var duration: String = ""
    private var isAdFailedToLoad = false

    //region Player Events
    private fun initPlayerEvents() {
        mediaTitle = resolveMediaTitle()
        duration = resolveMediaDuration()

        // Passing the articlePublishedDate to handlePlayerEvent
        val analyticsPublishedDate = media.articlePublishedDate?.let { convertDateToLong(it) }

        // "*" delivers every emitter event here, including ad events from the IMA plugin.
        brightcoveVideoView.eventEmitter.on("*") { event: Event ->
            MLog.d("Brightcove Event Log: " + event.type)

            handlePlayerEvent(event, analyticsPublishedDate)
        }
    }

    private fun handlePlayerEvent(event: Event, analyticsPublishedDate: Long?) {
        // An event with a null type is dropped.
        when (event.type ?: return) {
            "readyToPlay" -> {
                onReadyToPlay()
            }

            "videoSizeKnown" -> {
                showPlayerAfterVideoSizeKnown()
            }

            "didPlay" -> {
                // The ad-failure flag is cleared once content plays or stops.
                isAdFailedToLoad = false
            }

            "exitFullScreen" -> {
                trackFullScreenExit(analyticsPublishedDate)
            }

            "didShowMediaControls" -> {
                exitFullScreen()
            }

            "didHideMediaControls" -> {
                setFullScreen()
            }


            "play" -> {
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
                onAdsManagerLoaded(event)
            }

            "willInterruptContent" -> {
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
                onAdPlaybackFailed()
            }

            "setVideoStill" -> {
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
                retryPlaybackWithHls(event)
            }
        }
    }

    //endregion

    private fun initControlActions(view: View) {
        // Resolve the custom control bar views; the id of the first missing one is reported
        var missingId = R.id.bottom_controls
        // Set missingId before each lookup, so a failed lookup reports the view that was absent.
        // Only the five views passed to ControlBarBinding are kept; the rest are checked for
        // presence only.
        val binding = run bind@{
            if (ViewFinder.findChildViewById(R.id.bottom_controls, view) as ConstraintLayout? == null) return@bind null
            // Reaching this line means bottom_controls exists, and the root is then expected to be
            // a BrightcoveControlBar; any other view type fails the cast with an exception.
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
            missingId = com.brightcove.ima.R.id.current_time
            if (ViewFinder.findChildViewById(missingId, view) as TextView? == null) return@bind null
            missingId = com.brightcove.ima.R.id.end_time
            if (ViewFinder.findChildViewById(missingId, view) as TextView? == null) return@bind null
            missingId = R.id.mute_unmute_button
            val muteButton = ViewFinder.findChildViewById(R.id.mute_unmute_button, view) as ImageView?
                ?: return@bind null
            missingId = com.brightcove.ima.R.id.play
            if (ViewFinder.findChildViewById(missingId, view) as AppCompatButton? == null) return@bind null
            missingId = R.id.player_control_root_full_screen
            if (ViewFinder.findChildViewById(R.id.player_control_root_full_screen, view) as ConstraintLayout? == null) return@bind null
            missingId = com.brightcove.ima.R.id.seek_bar
            val seekBar = ViewFinder.findChildViewById(missingId, view) as BrightcoveSeekBar?
                ?: return@bind null
            ControlBarBinding(fastForward, audioReplay, closeButton, muteButton, seekBar)
        }
        // If any required view is missing, no click listeners are attached and the mute icon is
        // not synced.
        if (binding == null) {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }

        // Seek forward 3 seconds, not past the end
        binding.fastForward.setOnClickListener {
            val currentPosition = brightcoveVideoView.currentPositionLong
            val totalDuration = brightcoveVideoView.durationLong
            brightcoveVideoView.eventEmitter.emit("showMediaControls")
            // A duration of zero or less means the length is not known yet, so the tap only shows
            // the controls. Otherwise the target is clamped, e.g. at 58000 of 60000 ms the seek
            // goes to 60000, not 61000.
            if (totalDuration > 0L) {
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
                // Clamped at the start, e.g. at 1500 ms the seek goes to 0.
                val target = currentPosition - 3000L
                brightcoveVideoView.seekTo(if (target >= 0L) target else 0L)
            }
        }
        binding.closeButton.setOnClickListener { closeOnClick() }
        binding.muteButton.setOnClickListener {
            brightcoveVideoView.eventEmitter.emit("showMediaControls")
            muteOnClick(binding.muteButton)
        }

        // Runs on each controlBarCreated, so a recreated control bar shows the current mute state.
        updateMuteUnMuteIcon(binding.muteButton, isMuted)
        if (isLiveVideo())
            disableSeek(binding)
    }

    private fun initMediaControls(brightcoveVideoView: BaseVideoView) {
        //handle player event
        brightcoveVideoView.eventEmitter.on("controlBarCreated") {
            // Only a control bar that is a View gets wired; anything else in the property is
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
        // Lets the media controller auto-hide, which drives the didHideMediaControls events
        // handled above.
        brightcoveVideoView.brightcoveMediaController.setHideControllerEnable(true)
    }
    private fun initPlayer() {
        loadAds()

        val catalogBuilder = Catalog.Builder(
            brightcoveVideoView.eventEmitter,
            "YOUR_BRIGHTCOVE_ACCOUNT_ID"
        )
        catalogBuilder.setPolicy(NativeConstant.BRIGHTCOVE_POLICY_KEY)
        val catalog = catalogBuilder.build()

        catalog.findVideoByID(media.brightCoveId, object : VideoListener() {
            // A null video from the catalog lookup is ignored, and the player is left without
            // content.
            override fun onVideo(v: Video?) {
                //set video in player
                v?.let {
                    video = it
                    // Captions are configured before the video is added to the player.
                    brightcoveVideoView.enableCaptions(it)
                    brightcoveVideoView.add(it)
                }
            }
        })

        //init player related event
        initPlayerEvents()


        publishedDate = media.articlePublishedDate?.let { convertDateToLong(it) }
    }

    /**
     * A video counts as live when the liveStream flag is set, or when its duration is missing,
     * fails to parse (null falls back to 0) or is "0". So a non-live item with no duration still
     * gets seeking disabled.
     */
    fun isLiveVideo(): Boolean {
        if (!media.liveStream) {
            val mediaDuration = media.duration?.let { IntParser.parseOrNull(it) } ?: 0
            if (mediaDuration != 0) {
                return false
            }
        }
        return true
    }

    private fun loadAds() {
        val adUrl = getAdUrl()

        // The IMA component is built only when the video config is available and doShowAd allows
        // ads for this item.
        if (isVideoConfigAvailable(this@PlayVideoActivity)
            && doShowAd(media.noShowAd)
        ) {

            val imaSdkSettings = getSdkFactory().createImaSdkSettings()
            imaSdkSettings.language = Locale.getDefault().language
            // The stored "uid" is sent to IMA as the publisher-provided ID.
            imaSdkSettings.ppid =
                AppModule.provideSharedPreferenceUtils(applicationContext).getString("uid")
            getSdkFactory().initialize(brightcoveVideoView.context, imaSdkSettings)
            val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
            adsRenderingSettings.setEnablePreloading(true)

            googleIMAComponent = GoogleIMAComponent.Builder(
                brightcoveVideoView,
                brightcoveVideoView.eventEmitter
            )
                .setUseAdRules(true)
                .setLoadVideoTimeout(10000)
                .setImaSdkSettings(imaSdkSettings)
                .build()
        }

        // This listener is registered even when no IMA component was built. It responds only when
        // adUrl is non-null and the component has a videoAdPlayer.
        brightcoveVideoView.eventEmitter.on("adsRequestForVideo") { event ->
            val request = getSdkFactory().createAdsRequest()
            adUrl?.let { it1 ->
                request.adTagUrl = it1

                val requests = ArrayList<AdsRequest>(1)
                // The VAST load timeout, like the 10000 load-video timeout above, is in
                // milliseconds.
                request.setVastLoadTimeout(10000.0F)
                requests.add(request)

                //do ads if ads component is initialise
                if (googleIMAComponent?.videoAdPlayer != null) {
                    event.properties["adsRequests"] = requests
                    brightcoveVideoView.eventEmitter.respond(event)
                }
            }
        }
    }

    private fun muteOnClick(muteButton: ImageView) {
        // The target volume comes from the state before the toggle: when muted, it restores 100;
        // otherwise it sets 0. The flag and icon flip only after the emit.
        val map = mutableMapOf<String, Any>("volume" to if (isMuted) 100.0F else 0.0F)
        brightcoveVideoView.eventEmitter.emit(
            "setVolume",
            map
        )
        isMuted = !isMuted
        updateMuteUnMuteIcon(muteButton, isMuted)
    }

}

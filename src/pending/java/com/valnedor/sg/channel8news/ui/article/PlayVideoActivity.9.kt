package com.valnedor.sg.channel8news.ui.article

import android.content.res.Configuration
import android.os.Bundle
import android.widget.ProgressBar
import android.window.OnBackInvokedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.createAlertDialog
import com.valnedor.sg.channel8news.utils.isAndroidApi33OrAbove
import com.valnedor.sg.channel8news.utils.setAppThemeForVideoPlayer
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ActivityPlayerBinding
import unnamed.ViewModelFactory
import unnamed.yjb

class PlayVideoActivity : BrightcovePlayer(), ViewModelStoreOwner {
    private val activityScope: CoroutineScope = MainScope()
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var binding: ActivityPlayerBinding
    private var isCloseSession = false
    private var isNewSession = false
    lateinit var media: PlayVideoContent
    lateinit var mediaTitle: String
    private var isPrepare: Boolean = false
    private lateinit var mixPanelViewModelFactory: ViewModelFactory
    /**
     * Kept as a string, but onPause and onDestroy call toInt() on it, so it must always hold a
     * whole number. It starts at "0".
     */
    var duration: String = "0"
    private val activityViewModelStore = ViewModelStore()

    // --- Date Conversion ---
    fun convertDateToLong(date: String): Long {
        // The patterns are tried in order and the first that parses wins. Both use the device's
        // default time zone.
        val formatters = listOf(
            SimpleDateFormat("dd/MM/yyyy HH:mm"),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        )
        for (formatter in formatters) {
            try {
                val parsedDate = formatter.parse(date)
                // A null parse result is thrown and caught below, so it falls through to the next
                // pattern like a parse failure.
                return parsedDate?.time
                    ?: throw IllegalArgumentException("Unable to parse date: $date")
            } catch (e: Exception) {
                // Try the next format
            }
        }
        // No pattern matched, so callers get 0 rather than an exception.
        return 0L
    }

    // --- Ad URL Generation ---
    fun generateCorrelator(): String {
        // The nanosecond clock gives a different value on each call, so successive ad requests do
        // not share a correlator.
        return System.nanoTime().toString()
    }

    /**
     * The request parameters are fixed. Only the correlator changes between calls.
     */
    fun getSampleAdsUrl(): String {
        val correlator = generateCorrelator()
        return "https://pubads.g.doubleclick.net/gampad/ads?" +
                "iu=/21775744923/external/vmap_ad_samples&sz=640x480" +
                "&cust_params=sample_ar%3Dpremidpost&ciu_szs=300x250&gdfp_req=1" +
                "&ad_rule=1&output=vmap&unviewed_position_start=1&env=vp&cmsid=496" +
                "&vid=short_onecue&correlator=$correlator"
    }

    private var publishedDate: Long? = null

    /**
     * This store is owned by this activity and is cleared in onDestroy before the base class is
     * destroyed.
     */
    override val viewModelStore: ViewModelStore
        get() = activityViewModelStore

    // --- Lifecycle Overrides ---
    override fun onBackPressed() {
        trackBackNavigationAndFinish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val eventEmitter: EventEmitter = brightcoveVideoView.getEventEmitter()
        when (newConfig.orientation) {
            // Other orientation values emit nothing and leave the fullscreen state unchanged.
            Configuration.ORIENTATION_LANDSCAPE -> eventEmitter.emit("enterFullScreen")
            Configuration.ORIENTATION_PORTRAIT -> eventEmitter.emit("exitFullScreen")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bind the layout views, failing if a required one is missing
        val view = layoutInflater.inflate(R.layout.activity_play_video, null, false)
        // A missing player or progress bar stops creation here, before any dependency or player
        // setup runs.
        val player = yjb.a(R.id.player, view) as BrightcoveExoPlayerVideoView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.player)
            )
        val progressBar = yjb.a(R.id.progress_bar_loading, view) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar_loading)
            )
        binding = ActivityPlayerBinding(view as ConstraintLayout, player, progressBar)

        // Initialize dependencies
        val provider = EntryPointsProvider.videoActivityEntryPoint(applicationContext)
        analyticsManager = provider.analyticsManager()
        mixPanelViewModelFactory = createMixPanelViewModelFactory(provider.mixPanelRepository(), analyticsManager)

        setContentView(binding.root)

        media = arg.media
        // The player view is assigned to brightcoveVideoView before the BrightcovePlayer base
        // onCreate runs below.
        brightcoveVideoView = binding.player
        initMediaControls(brightcoveVideoView)

        super.onCreate(savedInstanceState)

        // Register back handler for API 33+
        if (isAndroidApi33OrAbove()) {
            // On these API levels, back gestures go through this callback. onBackPressed covers
            // older levels, and both paths share one tracking-and-finish routine.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                trackBackNavigationAndFinish()
            }
        }

        setAppThemeForVideoPlayer(this, StatusBarState.DARK)

        if (Connections.isNetworkAvailable()) {
            mediaTitle = SharedPreferenceUtils.getString("mcs.sdk4.mediatitle")

            // Analytics data is fetched before the player is initialised, one after the other on
            // the main scope.
            activityScope.launch {
                fetchMediaAnalyticsResponse()
                initPlayer()
            }
        } else {
            // When offline, no player is set up. Confirming the dialog closes the activity.
            createAlertDialog(
                message = getString(R.string.connection_error_message),
                onPositiveClick = {
                    this.finish()
                    true
                })
        }
    }

    override fun onDestroy() {
        if (Connections.isNetworkAvailable()) {
            scope.launch {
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
                        isLiveVideo = isLiveVideo
                    )
                )
            }

            scope.launch {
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
                        endPoint = playerCurrentPosition
                    )
                )
            }
        }

        releaseAdsAndIma()
        // Listeners are removed before playback stops, so no listener runs during teardown. The
        // ExoPlayer is released last.
        brightcoveVideoView.getEventEmitter().off()
        brightcoveVideoView.stopPlayback()
        (brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).getExoPlayer()
            ?.apply { release() }

        isCloseSession = false
        isNewSession = true

        // Both scopes are cancelled only after the end events have been launched on them.
        activityScope.cancel()
        scope.cancel()

        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (Connections.isNetworkAvailable()) {
            isPrepare = false
            // A stop event is sent only while the session is not marked closed and the network is
            // available.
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
                            (brightcoveVideoView.durationLong / 1000L).toInt(),
                            media.videoMasRefKey,
                            0,
                            endPoint = (binding.player.currentPositionLong / 1000L).toInt()
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mixPanelViewModel.apply {
            // Marks the shared view model so that later analytics know the user came from the
            // video player.
            setIsFromVideoPlayer(true)
        }
    }
}

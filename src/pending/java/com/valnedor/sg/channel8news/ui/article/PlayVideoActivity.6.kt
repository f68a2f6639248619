package com.valnedor.sg.channel8news.ui.article

import android.view.View
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcovePlayer
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AdRollType
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.enableCaptions
import com.valnedor.sg.channel8news.utils.hideSystemBars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityPlayerBinding
import unnamed.PlayerHost

// Handles the video seek bar drag start and stop, analytics for seeking and
// stopping, ad and IMA release, media duration and title resolution, HLS retry,
// and player view setup.
// Members used here and declared elsewhere in the class:
// val currentPositionWithLive: Int
// val playerCurrentPosition: Int
// val isLiveVideo: Boolean
// val videoEventType: VideoType
// val videoUrl: String
// private fun stopImaAnalytics()
class PlayVideoActivity : BrightcovePlayer(), PlayerHost {

    private lateinit var binding: ActivityPlayerBinding

    lateinit var analyticsManager: AnalyticsManager

    private lateinit var mediaTitle: String

    private lateinit var media: PlayVideoContent
    private var video: Video? = null
    private var isPrepare = false
    private var googleIMAComponent: GoogleIMAComponent? = null
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    private val sdkFactory: ImaSdkFactory by lazy { ImaSdkFactory.getInstance() }
    private var isAdsPlaying = false
    private var adsManager: AdsManager? = null
    private var publishedDate: Long? = null
    /**
     * Starts at "0" so the integer parse succeeds before a duration is resolved.
     */
    private var duration: String = "0"

    private fun onVideoSeekBarDragStop() {
        scope.launch {
            // Waits one second after the drag ends, then reports only if content, not an ad, is
            // playing.
            delay(1000L)
            if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
                // Each part is its own child of the SupervisorJob, so a failure in one never
                // cancels the other.
                scope.launch { onVideoSeekBarDragStopPart1(this@PlayVideoActivity) }
                scope.launch { onVideoSeekBarDragStopPart2(this@PlayVideoActivity) }
            }
        }
    }

    private fun onVideoSeekBarDragStart() {
        // Seek start is reported only while content plays. Both a seek-start media event and a
        // stop event at the current position are sent.
        if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
            scope.launch {
                analyticsManager.trackMediaEvent(
                    SeekStartEvent(
                        articleId = media.articleId,
                        articleTitle = media.articleTitle,
                        articlePublishedDate = media.articlePublishedDate,
                        articleCiaKeywords = media.articleCiaKeywords,
                        mediaId = media.mediaId,
                        videoTitle = media.videoTitle,
                        videoPublishedDate = media.articlePublishedDate,
                        videoKeywords = null,
                        videoName = media.videoTitle,
                        videoType = "Video",
                        videoRefKey = media.videoMasRefKey,
                        videoUrl = media.videoUrlMp4,
                        videoPositionSec = currentPositionWithLive,
                        video_position_in_sec = playerCurrentPosition,
                        videoLengthSec = media.duration?.toIntOrNull()?.toString()
                            ?: (brightcoveVideoView.durationLong / 1000).toString(),
                        articleChannel = if (media.articleType == "Episode") "Episode" else "News",
                        categoryChannel = "CP",
                        articleRootCatHierarchy = media.fromArticle,
                        mediaChannel = media.videoHouseId,
                        promoTag = null,
                        is_live = isLiveVideo
                    )
                )
            }
            scope.launch {
                // duration must hold an integer string, such as "0" or a value from
                // resolveMediaDuration.
                analyticsManager.trackVideoEvent(
                    VideoStopEvent(
                        videoId = mediaIdAsInt(media)?.toInt() ?: 0,
                        mediaTitle = mediaTitle,
                        videourl = videoUrl,
                        publishedDate = publishedDate,
                        videoDurationSeconds = duration.toInt(),
                        videoEventType = videoEventType,
                        null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        video_brightcove_id = media.brightCoveId,
                        stop = playerCurrentPosition,
                        video_smt_ref_id = media.videoMasRefKey,
                        0,
                        videoPositionSeconds = playerCurrentPosition
                    )
                )
            }
        }
    }

    private fun onVideoSet() {
        brightcoveVideoView.fitsSystemWindows = true
        // READY_TO_PLAY is re-emitted only when the player was already prepared.
        if (isPrepare) {
            brightcoveVideoView.eventEmitter.emit(EventType.READY_TO_PLAY)
        }
    }

    private fun releaseAdsAndIma() {
        stopImaAnalytics()
        // Each release runs in runCatching, so a failing destroy or clean still lets both
        // references be cleared.
        runCatching { adsManager?.destroy() }
        adsManager = null
        runCatching { googleIMAComponent?.clean() }
        googleIMAComponent = null
    }

    private fun resolveMediaDuration(): String {
        // Null or empty gives "0". A non-numeric value falls back to the player's length, e.g.
        // 95400 ms becomes "95".
        return if (media.duration.isNullOrEmpty()) {
            "0"
        } else {
            media.duration?.toIntOrNull()?.toString()
                ?: (brightcoveVideoView.durationLong / 1000).toString()
        }
    }

    private fun resolveMediaTitle(): String {
        val videoScreenDetail = when (media.screen) {
            "dark" -> "8worldvibes"
            "green" -> "8worldsoyoung"
            else -> "8world"
        }
        val mediaTitle = SharedPreferenceUtils.getString("mcs.sdk4.mediatitle")
        // "NA" and "null" mean no stored title. For example, screen "dark" with title "Foo" gives
        // "8worldvibes_Foo".
        return if (mediaTitle == "NA" || mediaTitle == "null") {
            "${videoScreenDetail}_${media.videoTitle}"
        } else {
            mediaTitle
        }
    }

    private fun retryPlaybackWithHls(event: Event) {
        val error = event.properties["error"]
        // Only an invalid HTTP response code triggers the retry. Any other playback error is left
        // alone.
        if (error is HttpDataSource.InvalidResponseCodeException) {
            val currentVideo = video
            currentVideo?.let {
                // Drops the currently added video before re-adding this one with only its HLS
                // sources, so the view never holds both.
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

    private fun showPlayerAfterVideoSizeKnown() {
        binding.placeholderView.visibility = View.GONE
        binding.playerContainer.visibility = View.VISIBLE
    }

    private fun setFullScreen() {
        // System bars are hidden only once the player container is shown.
        if (binding.playerContainer.visibility == View.VISIBLE) {
            hideSystemBars()
        }
    }

    private fun showMediaControls(keepVisible: Boolean) {
        // Passing true turns off auto-hide, so the controls stay on screen.
        brightcoveVideoView.brightcoveMediaController.setHideControllerEnable(!keepVisible)
        brightcoveVideoView.eventEmitter.emit(EventType.SHOW_MEDIA_CONTROLS)
    }

    private fun rollOfAd(adRoll: Ad?): AdRollType {
        // A null ad or an ad without pod info counts as a preroll. Otherwise an offset of 0.0
        // means a preroll, any negative offset a postroll, and any positive offset a midroll.
        val timeOffset = adRoll?.adPodInfo?.timeOffset ?: return AdRollType.PREROLL
        return when {
            timeOffset == 0.0 -> AdRollType.PREROLL
            timeOffset < 0.0 -> AdRollType.POSTROLL
            else -> AdRollType.MIDROLL
        }
    }

    private fun sourceSelectionFilter(deliveryTypeFilter: DeliveryType, video: Video) {
        // Prunes only when the requested type exists, so a video without that delivery type keeps
        // all of its sources. The video's own sourceCollections map is changed in place.
        if (video.sourceCollections.containsKey(deliveryTypeFilter)) {
            // Loops over the enum, not the map, so removing entries never disturbs the iteration.
            for (deliveryType in DeliveryType.entries) {
                if (deliveryType != deliveryTypeFilter) {
                    video.sourceCollections.remove(deliveryType)
                }
            }
        }
    }
}

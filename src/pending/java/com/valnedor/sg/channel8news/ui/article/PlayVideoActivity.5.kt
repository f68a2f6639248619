package com.valnedor.sg.channel8news.ui.article

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.TimeUpdateListener

/**
 * Player activity that reports pause, progress, rewind and stop analytics for one video; none of
 * these events are sent while an ad is playing.
 */
class PlayVideoActivity :
    BrightcovePlayer(), TimeUpdateListener {

    /**
     * Must be assigned before any playback callback runs; reading an unassigned lateinit property
     * throws.
     */
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var media: PlayVideoContent
    private var isAdsPlaying: Boolean = false
    private var isContentPlaying: Boolean = false
    private var publishedDate: Long? = null
    private lateinit var mediaTitle: String
    /**
     * Stays empty until set; the stop events call toInt() on it, which throws on an empty or
     * non-numeric string.
     */
    private var duration: String = ""

    /**
     * Coroutines launched here run on the main dispatcher, so the rewind delay below does not
     * block the UI thread.
     */
    private val activityScope: CoroutineScope = MainScope()

    private fun onVideoPaused() {
        // Show media controls
        showMediaControls(true)

        // Pause analytics only apply while the view still reports playing and the content, not an
        // ad, is active.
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
                                videoTitle = media.videoTitle,
                                mediaType = "Video",
                                mediaMasRefKey = media.videoMasRefKey,
                                mediaUrl = media.videoUrlMp4,
                                mediaLoadedAt = currentPositionWithLive,
                                mediaDuration = duration,
                                contentType = if (media.articleType == "Episode") "Episode" else "News",
                                "CP",
                                fromArticle = media.fromArticle,
                                fromVideoTitle = media.fromLiveStream,
                                isLive = isLiveVideo,
                            )
                        )
                    }
                }
                // Cleared even when the position equals the duration, although no pause event is
                // sent in that case.
                isContentPlaying = false

                scope.launch {
                    // A media id that is missing or not an integer is reported as 0.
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
                            currentPosition = playerCurrentPosition,
                        )
                    )
                }
            }
        }
    }

    private fun onVideoPlay(player: BrightcoveExoPlayerVideoView) {
        // Hide media controls
        showMediaControls(false)

        // Live streams jump to the live edge before play analytics fire, so the reported position
        // is current.
        if (isLiveVideo) {
            player.seekToLive()
        }

        triggerPlayAnalytics()
    }

    private fun onVideoProgress() {
        /** media progress events **/
        if (!isAdsPlaying) {
            //trigger media progress analytics
            scope.launch {
                // One progress event per call; it carries both the live-aware position and the
                // player position as the seek origin.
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
                        videoTitle = media.videoTitle,
                        mediaType = "Video",
                        mediaMasRefKey = media.videoMasRefKey,
                        mediaUrl = media.videoUrlMp4,
                        mediaDuration = duration,
                        mediaLoadedAt = currentPositionWithLive,
                        fromArticle = media.fromArticle,
                        isLive = isLiveVideo,
                        seekFrom = playerCurrentPosition,
                    )
                )
            }
        }
    }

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
                            currentPosition = playerCurrentPosition,
                        )
                    )
                }

                // Waits 1000 ms before the seek event, so it follows the stop event instead of
                // racing it.
                activityScope.launch {
                    delay(1000)

                    /* trigger seek event */
                    scope.launch {
                        trackRewindSeek(this@PlayVideoActivity)
                    }
                }
            }
        }
    }
}

package com.valnedor.sg.channel8news.ui.article

import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil
import unnamed.ActivityPlayerBinding
import unnamed.hmb

class PlayVideoActivity : BrightcovePlayer(), hmb {

    /**
     * With SupervisorJob, a failing child does not cancel its sibling coroutines.
     */
    private val activityScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    lateinit var analyticsManager: AnalyticsManager
    private lateinit var binding: ActivityPlayerBinding
    lateinit var media: PlayVideoContent
    lateinit var mediaTitle: String
    var publishedDate: Long? = null

    /**
     * This must hold a whole-number string, because both video events call duration.toInt(), which
     * throws on anything else. "0" keeps that call valid before a real value is set.
     */
    var duration: String = "0"

    private var isAdWillPlay = false
    private var isAdsPlaying = false
    private var isContentPlaying = false
    private var isAdFailedToLoad = false
    private var isNewSession = false

    private fun onVideoComplete() {
        // These flags are reset before the analytics launches, so the next play is treated as a
        // fresh session with no ad failure recorded.
        isNewSession = true
        isAdFailedToLoad = false
        isContentPlaying = false
        triggerMixPanelAnalytics("video_completed")

        // The session-complete event is sent only when no ad is about to play. The video-end event
        // below is sent either way.
        if (!isAdWillPlay) {
            scope.launch {
                analyticsManager.trackMediaEvent(
                    event = SessionCompleteEvent(
                        articleId = this@PlayVideoActivity.media.articleId,
                        articleTitle = this@PlayVideoActivity.media.articleTitle,
                        articlePublishedDate = this@PlayVideoActivity.media.articlePublishedDate,
                        ciaKeywords = this@PlayVideoActivity.media.articleCiaKeywords,
                        articleClippedId = this@PlayVideoActivity.media.mediaId,
                        articleClippedTitle = this@PlayVideoActivity.media.videoTitle,
                        publishedDate = this@PlayVideoActivity.media.articlePublishedDate,
                        timeTaken = null,
                        clippedTitle = this@PlayVideoActivity.media.videoTitle,
                        clippedType = "Video",
                        masRefKey = this@PlayVideoActivity.media.videoMasRefKey,
                        videoUrl = this@PlayVideoActivity.media.videoUrlMp4,
                        timeDuration = positionWhenComplete,
                        videoDuration = duration,
                        fromArticle = this@PlayVideoActivity.media.fromArticle,
                        fromLiveStream = this@PlayVideoActivity.media.fromLiveStream,
                        isLiveStreaming = isLiveVideo
                    )
                )
            }
        }

        scope.launch {
            // endPosition and videoTimestamp both carry the full length in whole seconds, so 95400
            // ms gives 95. A media id that is not an integer is sent as 0.
            analyticsManager.trackVideoEvent(
                event = VideoEndEvent(
                    articleId = this@PlayVideoActivity.media.mediaIdAsInt() ?: 0,
                    articleTitle = this@PlayVideoActivity.mediaTitle,
                    videoUrl = videoUrl,
                    articlePublishedDate = this@PlayVideoActivity.publishedDate,
                    vodDuration = this@PlayVideoActivity.duration.toInt(),
                    videoType = videoEventType,
                    mediaClip = null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    brightcoveId = this@PlayVideoActivity.media.brightCoveId,
                    endPosition = (brightcoveVideoView.durationLong / 1000).toInt(),
                    masRefKey = this@PlayVideoActivity.media.videoMasRefKey,
                    timeServed = 0,
                    videoTimestamp = (brightcoveVideoView.durationLong / 1000).toInt()
                )
            )
        }
        // Rewinding, pausing and then showing the controls leaves the player at the start, ready
        // for a replay.
        binding.videoView.seekTo(0L)
        binding.videoView.pause()
        showMediaControls(true)
    }

    private fun onVideoFastForward() {
        // Seek events are reported only while content is playing, never during an ad.
        if (brightcoveVideoView.isPlaying && !isAdsPlaying) {
            scope.launch {
                // currentPositionLong / 1000 is Long division, so 2500 ms becomes 2 before ceil is
                // applied. videoDuration prefers media.duration when it parses as an integer;
                // otherwise it uses the player length in seconds. Any articleType other than
                // "Episode", null included, is reported as "News".
                analyticsManager.trackMediaEvent(
                    event = SeekStartEvent(
                        articleId = this@PlayVideoActivity.media.articleId,
                        articleTitle = this@PlayVideoActivity.media.articleTitle,
                        articlePublishedDate = this@PlayVideoActivity.media.articlePublishedDate,
                        ciaKeywords = this@PlayVideoActivity.media.articleCiaKeywords,
                        articleClippedId = this@PlayVideoActivity.media.mediaId,
                        articleClippedTitle = this@PlayVideoActivity.media.videoTitle,
                        publishedDate = this@PlayVideoActivity.media.articlePublishedDate,
                        timeTaken = null,
                        clippedTitle = this@PlayVideoActivity.media.videoTitle,
                        clippedType = "Video",
                        masRefKey = this@PlayVideoActivity.media.videoMasRefKey,
                        videoUrl = this@PlayVideoActivity.media.videoUrlMp4,
                        timeDuration = currentPositionWithLive,
                        currentTimestampDuration = ceil((brightcoveVideoView.currentPositionLong / 1000).toFloat())
                            .toInt(),
                        seekEndDuration = null,
                        videoDuration = this@PlayVideoActivity.media.duration?.toIntOrNull()?.toString()
                            ?: (brightcoveVideoView.durationLong / 1000).toString(),
                        streamingType = if (this@PlayVideoActivity.media.articleType != "Episode")
                            "News" else "Episode",
                        playerType = "CP",
                        fromArticle = this@PlayVideoActivity.media.fromArticle,
                        freeVideoHouseStatus = this@PlayVideoActivity.media.videoHouseId,
                        isLiveStreaming = isLiveVideo
                    )
                )
            }

            scope.launch {
                analyticsManager.trackVideoEvent(
                    event = VideoStopEvent(
                        articleId = this@PlayVideoActivity.media.mediaIdAsInt() ?: 0,
                        articleTitle = this@PlayVideoActivity.mediaTitle,
                        videoUrl = videoUrl,
                        articlePublishedDate = this@PlayVideoActivity.publishedDate,
                        vodDuration = this@PlayVideoActivity.duration.toInt(),
                        videoType = videoEventType,
                        mediaClip = null,
                        analyticsToolsData = AnalyticsToolsData(null, null),
                        brightcoveId = this@PlayVideoActivity.media.brightCoveId,
                        stopPosition = playerCurrentPosition,
                        masRefKey = this@PlayVideoActivity.media.videoMasRefKey,
                        timeServed = 0,
                        videoTimestamp = playerCurrentPosition
                    )
                )
            }

            // The two steps start 1000 ms after the seek. Each runs in its own coroutine, so
            // neither waits for the other and their order is not fixed.
            activityScope.launch {
                delay(1000)
                scope.launch {
                    fastForwardStepOne(this@PlayVideoActivity)
                }
                scope.launch {
                    fastForwardStepTwo(this@PlayVideoActivity)
                }
            }
        }
    }
}

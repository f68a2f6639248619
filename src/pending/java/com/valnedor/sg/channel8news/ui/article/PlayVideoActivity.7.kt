package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStoreOwner
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.getSourceType
import kotlinx.coroutines.launch

/**
 * Activity to represent playback screen for video with Brightcove.
 */
class PlayVideoActivity : BrightcovePlayer(), ViewModelStoreOwner {

    lateinit var media: PlayVideoContent

    lateinit var analyticsManager: AnalyticsManager
    private var googleIMAComponent: GoogleIMAComponent? = null
    var publishedDate: Long? = null
    /**
     * Must be assigned before back navigation, where the video end event reads it.
     */
    lateinit var mediaTitle: String
    var duration: String? = null

    private fun startNewSession() {

        // media and analyticsManager are lateinit and must be assigned before this runs, or the
        // coroutine throws UninitializedPropertyAccessException.
        getScope().launch {
            // Any articleType other than exactly "Episode", including null, is reported as "News".
            analyticsManager.trackMediaEvent(
                SessionStartEvent(
                    NewsId = media.articleId,
                    NewsTitle = media.articleTitle,
                    NewsPublishedDate = media.articlePublishedDate,
                    NewsTopic = media.articleCiaKeywords,
                    MediaId = media.mediaId,
                    MediaTitle = media.videoTitle,
                    MediaPublishedDate = media.articlePublishedDate,
                    MediaPlatform = "CP",
                    MediaCaption = media.videoTitle,
                    MediaFormat = "Video",
                    MediaVideoId = media.videoMasRefKey,
                    MediaVideoURL = media.videoUrlMp4,
                    MediaVideoPosition = getCurrentPositionWithLive(),
                    MediaVideoKeyframe = null,
                    MediaVideoDuration = duration,
                    NewsArticleType = if (media.articleType == "Episode") "Episode" else "News",
                    FromEpisode = media.fromArticle,
                    FromNewsArticleId = media.videoHouseId,
                    FromLiveStream = media.fromLiveStream,
                    wsSourceType = media.screen?.let { getSourceType(it) },
                    localLive = this@PlayVideoActivity.isLiveVideo()
                )
            )

        }
    }

    /**
     * Returns at once when no IMA component is set, and a null imaAnalytics does nothing. Every
     * failure below is swallowed, so this never throws into its caller.
     */
    private fun stopImaAnalytics() {
        (googleIMAComponent ?: return)
            .imaAnalytics
            ?.let { imaAnalytics ->
                try { imaAnalytics.setContentPaused(true) } catch (_: Throwable) {}
                // This is in its own try so that a failure to pause the content above does not
                // skip this call.
                try {
                    // The method is looked up by name at runtime, so if the IMA library lacks it,
                    // the exception is caught and teardown carries on.
                    imaAnalytics::class.java
                        .getMethod("finishAdInsightsTimerTasks")
                        .invoke(imaAnalytics)
                } catch (_: Throwable) {}
            }
    }

    /**
     * Stops both the default handling of this event and its delivery to later listeners.
     */
    private fun suppressVideoStill(event: Event) {
        event.preventDefault()
        event.stopPropagation()
    }

    private fun trackBackNavigationAndFinish() {
        // Analytics are sent only while the network is available; the activity finishes either
        // way.
        if (Connections.isNetworkAvailable()) {
            triggerMixPanelAnalytics("video_exit")

            // Session end at the current playback position.
            getScope().launch {
                // MediaVideoDuration is the activity-level duration string as it stands, not
                // derived from media.duration.
                analyticsManager.trackMediaEvent(
                    SessionEndEvent(
                        NewsId = media.articleId,
                        NewsTitle = media.articleTitle,
                        NewsPublishedDate = media.articlePublishedDate,
                        NewsTopic = media.articleCiaKeywords,
                        MediaId = media.mediaId,
                        MediaTitle = media.videoTitle,
                        MediaPublishedDate = media.articlePublishedDate,
                        MediaPlatform = "CP",
                        MediaCaption = media.videoTitle,
                        MediaFormat = "Video",
                        MediaVideoId = media.videoMasRefKey,
                        MediaVideoURL = media.videoUrlMp4,
                        MediaVideoPosition = getCurrentPositionWithLive(),
                        MediaVideoKeyframe = null,
                        MediaVideoDuration = duration,
                        NewsArticleType = if (media.articleType == "Episode") "Episode" else "News",
                        FromEpisode = media.fromArticle,
                        localLive = this@PlayVideoActivity.isLiveVideo()
                    )
                )
            }

            // Video end event; duration falls back to the player's duration in seconds.
            getScope().launch {
                // Duration in whole seconds. A media.duration of "90" gives 90. A null or
                // non-numeric one such as "1:30" falls back to the player, where 95400 ms / 1000 =
                // 95, since integer division truncates.
                analyticsManager.trackVideoEvent(
                    VideoEndEvent(
                        newsId = mediaIdAsInt(media)?.toInt() ?: 0,
                        newsTitle = mediaTitle,
                        newsUrl = getVideoUrl(),
                        newsPublishedDate = publishedDate,
                        duration = media.duration?.toIntOrNull()
                            ?: (brightcoveVideoView.durationLong / 1000).toInt(),
                        type = getVideoEventType(),
                        from30s = null,
                        analyticsTools = AnalyticsToolsData(
                            mLabel = null,
                            mType = null
                        ),
                        videoType = media.brightCoveId,
                        videoId = media.videoMasRefKey,
                        mediaVideoPosition = getPlayerCurrentPosition(),
                        MediaEngagementTime = 0,
                        mediaVideoEndPosition = getPlayerCurrentPosition()
                    )
                )
            }

            // Session end with the media duration in seconds.
            getScope().launch {
                // Same seconds rule as the video end event, sent as a string: "90" stays "90", and
                // otherwise 95400 ms becomes "95".
                analyticsManager.trackMediaEvent(
                    SessionEndEvent(
                        NewsId = media.articleId,
                        NewsTitle = media.articleTitle,
                        NewsPublishedDate = media.articlePublishedDate,
                        NewsTopic = media.articleCiaKeywords,
                        MediaId = media.mediaId,
                        MediaTitle = media.videoTitle,
                        MediaPublishedDate = media.articlePublishedDate,
                        MediaPlatform = "CP",
                        MediaCaption = media.videoTitle,
                        MediaFormat = "Video",
                        MediaVideoId = media.videoMasRefKey,
                        MediaVideoURL = media.videoUrlMp4,
                        MediaVideoPosition = getCurrentPositionWithLive(),
                        MediaVideoKeyframe = null,
                        MediaVideoDuration = media.duration
                            ?.toIntOrNull()?.toString()
                            ?: ((brightcoveVideoView.durationLong / 1000).toString()),
                        NewsArticleType = if (media.articleType == "Episode") "Episode" else "News",
                        FromEpisode = media.fromArticle,
                        localLive = this@PlayVideoActivity.isLiveVideo()
                    )
                )
            }
        }
        // The launched coroutines are not awaited before finishing.
        finish()
    }
}

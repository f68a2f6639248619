package com.valnedor.sg.channel8news.ui.article

import android.view.View
import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AdBreakCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdBreakStartEvent
import com.valnedor.sg.channel8news.analytics.domain.AdCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdMedia
import com.valnedor.sg.channel8news.analytics.domain.AdPauseEvent
import com.valnedor.sg.channel8news.analytics.domain.AdRollType
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import kotlinx.coroutines.launch
import unnamed.ActivityPlayerBinding
import unnamed.PlayerHost

/**
 * Every analytics call below runs in a coroutine launched on getScope().
 */
class PlayVideoActivity : BrightcovePlayer(), PlayerHost {

    /**
     * Must be assigned before the first ad callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var binding: ActivityPlayerBinding

    /**
     * Set when an ad break starts. While it is null the ad events are skipped, but the video
     * events in onAdBreakComplete and onAdPause are still sent.
     */
    private var adMedia: AdMedia? = null
    private var isAdWillPlay = false
    private var isAdsPlaying = false
    private var isAdFailedToLoad = false

    /**
     * These must be set before any ad callback fires. Duration must hold a whole number, because
     * every video event calls duration.toInt(): "95" gives 95, while "95.5" or "" throws
     * NumberFormatException inside the coroutine.
     */
    internal lateinit var media: PlayVideoContent
    internal lateinit var mediaTitle: String
    internal var publishedDate: Long? = null
    internal lateinit var duration: String

    private fun onAdBreakComplete() {
        isAdsPlaying = false
        adMedia?.let {
            getScope().launch {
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
        // Sent even when adMedia is null. Unlike VideoStopEvent and VideoPlayEvent, VideoEndEvent
        // takes videoMasRefKey before the player position. When mediaIdAsInt() gives null, the id
        // is sent as 0.
        getScope().launch {
            analyticsManager.trackVideoAd(
                VideoEndEvent(
                    media.mediaIdAsInt() ?: 0,
                    mediaTitle,
                    media.videoUrlMp4.orEmpty(),
                    publishedDate,
                    duration.toInt(),
                    getVideoEventType(),
                    null,
                    AnalyticsToolsData(null, null),
                    media.brightCoveId,
                    media.videoMasRefKey,
                    getPlayerCurrentPosition(),
                    0,
                    playerTime = getPlayerCurrentPosition()
                )
            )
        }
    }

    private fun onAdBreakStarted() {
        // Read once per break and kept in the field, so the pause, complete and break-complete
        // callbacks report the same ad info.
        adMedia = getAdInfo()
        isAdWillPlay = false
        getScope().launch {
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
                    analyticsManager.trackVideoEvent(
                        VideoStopEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            getVideoUrl(),
                            publishedDate,
                            duration.toInt(),
                            getVideoEventType(),
                            null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            getPlayerCurrentPosition(),
                            media.videoMasRefKey,
                            0,
                            playerTime = getPlayerCurrentPosition()
                        )
                    )
                }
            }
        }
    }

    private fun onAdComplete() {
        isAdsPlaying = false
        adMedia?.let {
            getScope().launch {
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

                // Only a mid-roll reports the main video resuming, pairing with the VideoStopEvent
                // sent when the mid-roll break started. Pre- and post-roll ads send no video event
                // here.
                if (it.name == AdRollType.MIDROLL) {
                    analyticsManager.trackVideoEvent(
                        VideoPlayEvent(
                            media.mediaIdAsInt() ?: 0,
                            mediaTitle,
                            getVideoUrl(),
                            publishedDate,
                            duration.toInt(),
                            getVideoEventType(),
                            null,
                            AnalyticsToolsData(null, null),
                            media.brightCoveId,
                            getPlayerCurrentPosition(),
                            media.videoMasRefKey,
                            0,
                            playerTime = getPlayerCurrentPosition()
                        )
                    )
                }
            }
        }
    }

    private fun onAdPause() {
        adMedia?.let {
            getScope().launch {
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
        getScope().launch {
            // Any ad pause is reported as the main video stopping at the current player position,
            // whether or not adMedia is known.
            analyticsManager.trackVideoEvent(
                VideoStopEvent(
                    media.mediaIdAsInt() ?: 0,
                    mediaTitle,
                    getVideoUrl(),
                    publishedDate,
                    duration.toInt(),
                    getVideoEventType(),
                    null,
                    AnalyticsToolsData(null, null),
                    media.brightCoveId,
                    getPlayerCurrentPosition(),
                    media.videoMasRefKey,
                    0,
                    playerTime = getPlayerCurrentPosition()
                )
            )
        }
    }

    private fun onAdPlaybackFailed() {
        // Marks the ad as failed and no longer playing, then shows fallbackView in its place.
        isAdFailedToLoad = true
        isAdsPlaying = false
        binding.fallbackView.visibility = View.VISIBLE
    }
}

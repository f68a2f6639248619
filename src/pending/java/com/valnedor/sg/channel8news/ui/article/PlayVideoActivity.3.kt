package com.valnedor.sg.channel8news.ui.article

import android.view.View
import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcovePlayer
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AdMedia
import com.valnedor.sg.channel8news.analytics.domain.AdPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.AdSkipEvent
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import kotlinx.coroutines.launch
import unnamed.ActivityPlayVideoBinding
import unnamed.Channel8Tracking

/**
 * Brightcove player screen that plays one PlayVideoContent and reports ad and video analytics as
 * IMA ad events arrive.
 */
class PlayVideoActivity : BrightcovePlayer(), Channel8Tracking {
    private lateinit var binding: ActivityPlayVideoBinding
    lateinit var analyticsManager: AnalyticsManager
    lateinit var media: PlayVideoContent
    lateinit var mediaTitle: String
    var publishedDate: Long? = null
    /**
     * Must hold an integer string before an ad starts or resumes, because toInt() on the default
     * "" throws NumberFormatException inside the tracking coroutine.
     */
    var duration: String = ""
    private var adsManager: AdsManager? = null
    private var isContentPlaying = false
    private var isAdsPlaying = false
    private var isAdWillPlay = false
    private var adMedia: AdMedia? = null

    private fun onAdsManagerLoaded(event: Event) {
        // Safe cast: if the event has no "adsManager" entry or it is another type, adsManager
        // stays null and no ad listener is attached.
        adsManager = event.properties["adsManager"] as? AdsManager
        adsManager?.addAdEventListener { adEvent -> handleImaAdEvent(adEvent) }
    }

    private fun onReadyToPlay() {
        brightcoveVideoView.start()
    }

    /**
     * Marks ad playback as active and clears the pending-ad flag. adInfo is saved into adMedia so
     * later resume and skip events report the same ad.
     */
    private fun onAdStarted() {
        binding.loadingIndicator.visibility = View.GONE
        binding.adContainer.visibility = View.VISIBLE
        isContentPlaying = false
        isAdsPlaying = true
        isAdWillPlay = false
        adMedia = adInfo
        scope.launch {
            // No ad play event is sent when adInfo was null.
            adMedia?.let {
                scope.launch {
                    analyticsManager.trackAdsMediaEvent(
                        AdPlayEvent(
                            mediaId = media.mediaId,
                            category = it.name.name,
                            adPosition = it.position,
                            adTimeStamp = brightcoveVideoView.currentPositionLong.toDouble(),
                            advertiser = it.id,
                            placementId = it.title
                        )
                    )
                }
            }
        }
        // Both events run in one coroutine, so the prepare event is always sent before the play
        // event. A null media id is sent as 0.
        scope.launch {
            analyticsManager.trackVideoAd(
                VideoPrepareEvent(
                    mediaId = media.mediaIdAsInt() ?: 0,
                    title = mediaTitle,
                    videoUrl = media.videoUrlMp4 ?: "",
                    publishDate = publishedDate,
                    duration = duration.toInt(),
                    videoType = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    brightCoveId = media.brightCoveId,
                    videoMasRefKey = media.videoMasRefKey,
                    timeOnSlate = playerCurrentPosition,
                    0,
                    timeOnLanding = playerCurrentPosition
                )
            )
            analyticsManager.trackVideoAd(
                VideoPlayEvent(
                    mediaId = media.mediaIdAsInt() ?: 0,
                    title = mediaTitle,
                    videoUrl = media.videoUrlMp4 ?: "",
                    publishDate = publishedDate,
                    duration = duration.toInt(),
                    videoType = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    brightCoveId = media.brightCoveId,
                    timeOnSlate = playerCurrentPosition,
                    videoMasRefKey = media.videoMasRefKey,
                    0,
                    timeOnLanding = playerCurrentPosition
                )
            )
        }
    }

    /**
     * Relies on adMedia saved by onAdStarted. If no ad has started, only the video play event is
     * sent.
     */
    private fun onAdResume() {
        isAdsPlaying = true
        isAdWillPlay = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdPlayEvent(
                        mediaId = media.mediaId,
                        category = it.name.name,
                        adPosition = it.position,
                        adTimeStamp = brightcoveVideoView.currentPositionLong.toDouble(),
                        advertiser = it.id,
                        placementId = it.title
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
                    publishDate = publishedDate,
                    duration = duration.toInt(),
                    videoType = videoEventType,
                    null,
                    analyticsToolsData = AnalyticsToolsData(null, null),
                    brightCoveId = media.brightCoveId,
                    timeOnSlate = playerCurrentPosition,
                    videoMasRefKey = media.videoMasRefKey,
                    0,
                    timeOnLanding = playerCurrentPosition
                )
            )
        }
    }

    /**
     * Only isAdsPlaying is cleared here. adMedia keeps the skipped ad, and adSkipSeconds reports
     * that ad's full length.
     */
    private fun onAdSkip() {
        isAdsPlaying = false
        adMedia?.let {
            scope.launch {
                analyticsManager.trackAdsMediaEvent(
                    AdSkipEvent(
                        mediaId = media.mediaId,
                        category = it.name.name,
                        adPosition = it.position,
                        adSkipSeconds = it.length,
                        advertiser = it.id,
                        placementId = it.title
                    )
                )
            }
        }
    }
}

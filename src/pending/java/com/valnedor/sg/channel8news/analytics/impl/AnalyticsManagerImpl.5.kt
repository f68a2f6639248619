package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getInt
import com.valnedor.sg.channel8news.utils.getLong
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Reports short-video playback to Adobe, Lotame and the video event tracker, using the session
 * state to decide which item is active.
 */
class AnalyticsManagerImpl(
    private val appManager: AppManager,
    private val authenticationRepository: AuthenticationRepository,
) : AnalyticsManager {
    /**
     * SupervisorJob keeps one failed launched report from cancelling the scope and the reports
     * launched after it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val adobeRepository: AdobeRepositoryImpl = AdobeRepositoryImpl()
    private val lotameRepository: LotameRepositoryImpl = LotameRepositoryImpl()
    private val shortsSessionState =
        ShortsSessionState<ShortsAnalyticsResult>()

    private var detailAdobe: Adobe? = null
    private var lastMediaResponse: AdobeResponse? = null
    private var startJob: Job? = null
    private var previousPageName: String? = null
    private var mediaPreviousPage: String? = null

    private fun trackShortsComplete(event: ShortsEvent.CompleteEvent) {
        // The playhead is converted once so every event from this call carries the same value.
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        // Ending before the null checks clears the state even when the item has no Adobe data.
        val end = shortsSessionState.end(event.item.mediaId)
        val activeAdobe = end.activeValue?.response?.adobe ?: return
        // The generation ties the end event to the playback session that was just closed.
        val activePlaybackSessionGeneration = end.token?.generation ?: return

        val sessionCompleteEvent = SessionCompleteEvent(
            null,
            null,
            null,
            null,
            activeAdobe.getMediaValue("mcs.sdk4.mediaid"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate"),
            activeAdobe.getMediaValue("mcs.sdk4.mediaseriesname"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatype"),
            activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            null,
            playheadSeconds,
            activeAdobe.getMediaValue("mcs.sdk4.mediaduration"),
            false,
            true,
            false,
        )

        // A missing id or duration is sent as 0 and a missing title as an empty string.
        // positionPercent is always 0 for shorts.
        val videoEndEvent = VideoEndEvent(
            videoId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
            title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
            url = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
            pubDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
            totalDuration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
            videoType = VideoType.SHORT_VIDEO,
            seriesTitle = null,
            analyticsData = AnalyticsToolsData(null, null),
            playerId = event.item.playerId,
            refId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            playhead = playheadSeconds,
            positionPercent = 0,
            finalPlayhead = playheadSeconds,
            sessionGeneration = activePlaybackSessionGeneration,
        )
        // Unlike the end path, the complete path sends both events synchronously.
        trackShortsMediaEvent(sessionCompleteEvent, activeAdobe)
        trackVideoEvent(videoEndEvent)
    }

    private fun trackShortsEnd(event: ShortsEvent.EndEvent) {
        val end = shortsSessionState.end(event.item.mediaId)
        // A start may still be pending for this item. Cancelling it stops that start from firing
        // after the session has already ended.
        if (end.cancelPendingStart) {
            startJob?.cancel()
        }
        // The session state was cleared by end() above even when this returns early. Without an
        // active response or token nothing is reported, so a repeated end for the same item sends
        // nothing twice.
        val activeAdobe = end.activeValue?.response?.adobe ?: return
        val activePlaybackSessionGeneration = end.token?.generation ?: return
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)

        // Only failures while building the events or sending the video end event are logged here.
        runCatching {
            val videoEndEvent = VideoEndEvent(
                videoId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
                title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
                url = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
                pubDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
                totalDuration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
                videoType = VideoType.SHORT_VIDEO,
                seriesTitle = null,
                analyticsData = AnalyticsToolsData(null, null),
                playerId = event.item.playerId,
                refId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
                playhead = playheadSeconds,
                positionPercent = 0,
                finalPlayhead = playheadSeconds,
                sessionGeneration = activePlaybackSessionGeneration,
            )

            val sessionEndEvent = SessionEndEvent(
                null,
                null,
                null,
                null,
                activeAdobe.getMediaValue("mcs.sdk4.mediaid"),
                activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
                activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate"),
                activeAdobe.getMediaValue("mcs.sdk4.mediaseriesname"),
                activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
                activeAdobe.getMediaValue("mcs.sdk4.mediatype"),
                activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
                null,
                playheadSeconds,
                activeAdobe.getMediaValue("mcs.sdk4.mediaduration"),
                activeAdobe.getMediaValue("mcs.sdk4.mediacategory"),
                activeAdobe.getMediaValue("mcs.sdk4.mediacontenttype"),
                false,
                true,
                false,
            )

            trackVideoEvent(videoEndEvent)
            // The video end event is sent first, on the calling thread. The Adobe/Lotame session
            // end goes to the IO scope. An exception inside the launched block is not caught by
            // the surrounding runCatching.
            scope.launchSafely {
                trackShortsMediaEvent(sessionEndEvent, activeAdobe)
            }
        }.onFailure {
            logException(it.message)
        }
    }

    private fun trackShortsMediaEvent(mediaEvent: MediaEvent, mediaAdobe: Adobe?) {
        // While the "went_to_background" flag is set, nothing is reported: not Adobe, Lotame or
        // the generic tracker.
        if (SharedPreferenceUtils.getBoolean("went_to_background", false)) {
            return
        }

        // View events are not sent to Adobe here but still reach Lotame and trackMediaEvent.
        if (mediaEvent !is MediaViewEvent) {
            adobeRepository.trackShortsMediaEvent(
                mediaEvent = mediaEvent,
                siteLang = appManager.siteLang ?: "en",
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                mediaPreviousPage = getMediaPreviousPage(mediaEvent),
                // Falls back to the Adobe data of the last media response
                mediaAdobe = mediaAdobe ?: lastMediaResponse?.adobe,
                detailAdobe = detailAdobe,
            )
        }
        // Without a site language, "en" is used, the same as the Adobe call above.
        lotameRepository.trackMediaEvent(mediaEvent, appManager.siteLang ?: "en")
        trackMediaEvent(mediaEvent, previousPageName)
    }

    private fun trackShortsPause(event: ShortsEvent.PauseEvent) {
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        // A pause only reports for the item whose session is active. It does not end the session,
        // so a later end or complete still reports.
        val token = shortsSessionState.activeTokenFor(event.item.mediaId) ?: return
        val activeAdobe = getActiveShortsAdobe(event.item.mediaId) ?: return

        val videoPauseEvent = SessionPauseEvent(
            null,
            null,
            null,
            null,
            activeAdobe.getMediaValue("mcs.sdk4.mediaid"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate"),
            activeAdobe.getMediaValue("mcs.sdk4.mediaseriesname"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            activeAdobe.getMediaValue("mcs.sdk4.mediatype"),
            activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            null,
            playheadSeconds,
            activeAdobe.getMediaValue("mcs.sdk4.mediaduration"),
            activeAdobe.getMediaValue("mcs.sdk4.mediacategory"),
            activeAdobe.getMediaValue("mcs.sdk4.mediacontenttype"),
            false,
            true,
            false,
        )
        val videoStopEvent = VideoStopEvent(
            videoId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
            title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
            url = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
            pubDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
            totalDuration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
            videoType = VideoType.SHORT_VIDEO,
            seriesTitle = null,
            analyticsData = AnalyticsToolsData(null, null),
            playerId = event.item.playerId,
            playhead = playheadSeconds,
            refId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            positionPercent = 0,
            finalPlayhead = playheadSeconds,
            sessionGeneration = token.generation,
        )
        trackShortsMediaEvent(videoPauseEvent, activeAdobe)
        trackVideoEvent(videoStopEvent)
    }
}

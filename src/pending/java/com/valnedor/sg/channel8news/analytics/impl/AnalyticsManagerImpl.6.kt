package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.utils.getInt
import com.valnedor.sg.channel8news.utils.getLong
import com.valnedor.sg.channel8news.utils.logException

import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AnalyticsManagerImpl : AnalyticsManager {

    private var sectionAdobe: Adobe? = null
    private var detailAdobe: Adobe? = null
    /**
     * This must be assigned before any shorts play or start event arrives. Otherwise the launches
     * throw UninitializedPropertyAccessException, which the catch blocks only log.
     */
    private lateinit var scope: CoroutineScope

    private val trackers: ArrayList<Tracker> = arrayListOf()
    private val shortsSessionState = ShortsSessionState<ShortsAnalyticsResult>()

    private var startJob: Job? = null

    private fun trackShortsPlay(event: ShortsEvent.PlayEvent) {
        try {
            val positionSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
            // Play events are dropped until a start job has activated a session for this media id.
            val token = shortsSessionState.activeTokenFor(event.item.mediaId) ?: return
            val video = getActiveShortsAdobe(event.item.mediaId) ?: return
            // A missing media id or duration is sent as 0, and a missing title as an empty string.
            val mediaData = VideoPlayEvent(
                video.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
                video.getMediaValue("mcs.sdk4.mediatitle") ?: "",
                video.getMediaValue("mcs.sdk4.mediaurl"),
                video.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
                video.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
                VideoType.SHORT_VIDEO,
                null,
                AnalyticsToolsData(
                    deviceId = null,
                    platform = null
                ),
                event.item.playerId,
                positionSeconds,
                video.getMediaValue("mcs.sdk4.masrefid"),
                0,
                authToken = positionSeconds,
                clientGeneration = token.generation,
            )

            val sessionProgressEvent = SessionProgressEvent(
                null,
                null,
                null,
                null,
                video.getMediaValue("mcs.sdk4.mediaid"),
                video.getMediaValue("mcs.sdk4.mediatitle"),
                video.getMediaValue("mcs.sdk4.mediapublishdate"),
                video.getMediaValue("mcs.sdk4.mediaseriesname"),
                video.getMediaValue("mcs.sdk4.mediatitle"),
                video.getMediaValue("mcs.sdk4.mediatype"),
                video.getMediaValue("mcs.sdk4.masrefid"),
                null,
                positionSeconds,
                video.getMediaValue("mcs.sdk4.mediaduration"),
                false,
                true,
                false
            )

            val mediaPlayEvent = MediaPlayEvent(
                null,
                null,
                null,
                null,
                video.getMediaValue("mcs.sdk4.mediaid"),
                video.getMediaValue("mcs.sdk4.mediatitle"),
                video.getMediaValue("mcs.sdk4.mediapublishdate"),
                video.getMediaValue("mcs.sdk4.mediaseriesname"),
                video.getMediaValue("mcs.sdk4.mediatitle"),
                video.getMediaValue("mcs.sdk4.mediatype"),
                video.getMediaValue("mcs.sdk4.masrefid"),
                null,
                positionSeconds,
                false,
                video.getMediaValue("mcs.sdk4.mediaduration"),
                video.getMediaValue("mcs.sdk4.mediacategory"),
                video.getMediaValue("mcs.sdk4.masrefid"),
                true,
                false
            )

            trackVideoEvent(mediaData)
            // These two events run in separate coroutines, so this code does not fix which one
            // reaches the tracker first.
            scope.launchSafely { trackShortsMediaEvent(sessionProgressEvent, video) }
            scope.launchSafely { trackShortsMediaEvent(mediaPlayEvent, video) }
        }catch (e: Throwable){
            e.message.logException()
        }
    }

    /**
     * Unlike play, there is no try block and no token check. Progress is reported whenever an
     * active shorts Adobe exists for the media id.
     */
    private fun trackShortsProgress(event: ShortsEvent.ProgressEvent) {
        val positionSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        val mediaAdobe = getActiveShortsAdobe(event.item.mediaId) ?: return
        val progressEvent = MediaProgressEvent(
            null,
            null,
            null,
            null,
            mediaAdobe.getMediaValue("mcs.sdk4.mediaid"),
            mediaAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            mediaAdobe.getMediaValue("mcs.sdk4.mediapublishdate"),
            mediaAdobe.getMediaValue("mcs.sdk4.mediaseriesname"),
            mediaAdobe.getMediaValue("mcs.sdk4.mediatitle"),
            mediaAdobe.getMediaValue("mcs.sdk4.mediatype"),
            mediaAdobe.getMediaValue("mcs.sdk4.masrefid"),
            null,
            positionSeconds,
            false,
            mediaAdobe.getMediaValue("mcs.sdk4.mediaduration"),
            true,
            false,
            p_vp = positionSeconds
        )
        trackShortsMediaEvent(progressEvent,mediaAdobe)
    }

    private fun trackShortsStart(event: ShortsEvent.StartEvent) {
        // A missing media id becomes an empty string, so a session is still requested for it.
        val mediaId = event.item.mediaId.orEmpty()
        // This token's generation is sent as clientGeneration on both start video events, tying
        // them to this session request.
        val sessionToken = shortsSessionState.request(mediaId)
        // The pending job of the previous start is cancelled only after the new token is
        // requested.
        startJob?.cancel()
        try {
            startJob = scope.launchSafely {
                // A later start cancels this job during the three-second wait, so when starts
                // arrive less than 3000 ms apart only the last one fetches and reports anything.
                delay(3000)
                // forceRefresh is always true, so each start fetches fresh analytics. A missing
                // source type falls back to "8world".
                val adobeResponse = getShortsMediaAnalytics(
                    id = mediaId,
                    path = event.path,
                    sourceType = event.item.sourceType ?: "8world",
                    forceRefresh = true,
                    nid = event.item.nid.orEmpty()
                )
                if (adobeResponse.responseCode == 429) return@launchSafely
                val remoteAdobeData = adobeResponse.response ?: return@launchSafely
                val mediaPlay = remoteAdobeData.adobe ?: return@launchSafely
                if (mediaPlay.mediaPlay == null) return@launchSafely
                // If activate returns false, none of the start events below are sent, and no
                // tracked data is added from the client.
                if (!shortsSessionState.activate(sessionToken, adobeResponse)) return@launchSafely
                // By this point the response cannot be 429, so any code other than 200 that still
                // carries media play data gets client-side media data added.
                if (adobeResponse.responseCode != 429 && adobeResponse.responseCode != 200) {
                    addShortsMediaDataFromClient(event)
                }
                val videoEntityStart = VideoPrepareEvent(
                    event.item.mediaId?.getInt() ?: 0,
                    event.item.title ?: "",
                    event.item.videoUrl,
                    event.item.releaseDate?.getLong(),
                    event.item.duration,
                    VideoType.SHORT_VIDEO,
                    null,
                    AnalyticsToolsData(
                            deviceId = null,
                            platform = null
                        ),
                    event.item.playerId,
                    event.item.relatedLandingPageId,
                    0,
                    0,
                    remoteAdobeData.gfk?.cpMap.orEmpty(),
                    0,
                    sessionToken.generation)
                val videoEntity = VideoPlayEvent(
                    event.item.mediaId?.getInt() ?: 0,
                    event.item.title ?: "",
                    event.item.videoUrl,
                    event.item.releaseDate?.getLong(),
                    event.item.duration,
                    VideoType.SHORT_VIDEO,
                    null,
                    AnalyticsToolsData(
                            deviceId = null,
                            platform = null
                        ),
                    event.item.playerId,
                    0,
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    0,
                    authToken = 0,
                    clientGeneration = sessionToken.generation )
                val sessionStart = SessionStartEvent(
                    null,
                    null,
                    null,
                    null,
                    event.item.mediaId,
                    event.item.title,
                    event.item.releaseDate,
                    mediaPlay.getMediaValue("mcs.sdk4.mediaseriesname"),
                    event.item.title,
                    mediaPlay.getMediaValue("mcs.sdk4.mediatype"),
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    null,
                    0,
                    mediaPlay.getMediaValue("mcs.sdk4.mediaduration"),
                    mediaPlay.getMediaValue("mcs.sdk4.mediacategory"),
                    mediaPlay.getMediaValue("mcs.sdk4.contenttype"),
                    false,
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    true,
                    false,
                    false,
                    false,
                    p_d_m_playerid = event.item.sourceType)
                val firstPlay = MediaPlayEvent(
                    null,
                    null,
                    null,
                    null,
                    event.item.mediaId,
                    event.item.title,
                    event.item.releaseDate,
                    mediaPlay.getMediaValue("mcs.sdk4.mediaseriesname"),
                    event.item.title,
                    "Video",
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    event.item.videoUrl,
                    0,
                    false,
                    mediaPlay.getMediaValue("mcs.sdk4.mediaduration"),
                    mediaPlay.getMediaValue("mcs.sdk4.mediacategory"),
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    false)
                // Events go out in a fixed order: prepare, session start, play, then the first
                // media play event.
                trackVideoEvent(videoEntityStart)
                trackShortsMediaEvent(sessionStart,mediaPlay)
                trackVideoEvent(videoEntity)
                trackShortsMediaEvent(firstPlay,mediaPlay)
            }
        }catch (e:Throwable){
            e.message.logException()
        }
    }


    override fun addTracker(tracker: Tracker) {
        // The same tracker added twice is kept twice.
        trackers.add(tracker)
    }

    val coroutineExceptionHandler = CoroutineExceptionHandler { _, t ->
        t.printStackTrace()
    }

    override suspend fun fetchAnalyticsResponse(
        id: Int,
        path: String,
        site: String,
        nid: String,
        forceRefresh: Boolean
    ) {
        fetchMediaAnalytics(id, path, site, nid, forceRefresh)
    }

    /**
     * This stays null until detail Adobe data has been set.
     */
    override fun getCurrentArticlePath(): String? = detailAdobe?.getPageValue("mcs.sdk4.pageurl")

    override fun getCurrentPageUrl(isArticle: Boolean): String? {
        // Returns null when the chosen Adobe data or its page URL is missing. Otherwise the value
        // is trimmed and every character outside letters, digits and -._*~@+/: is removed. For
        // example, " /news/a b?x=1 " becomes "/news/abx1".
        val pageValue = (if (isArticle) detailAdobe else sectionAdobe)
            ?.getPageValue("mcs.sdk4.pageurl")
            ?.trim()
            ?.replace(Regex("[^a-zA-Z0-9\\-._*~@+/:]"), "")
            ?: return null
        // The result is capped at 250 characters, and shorter values pass through unchanged.
        return pageValue.take(250)
    }
}

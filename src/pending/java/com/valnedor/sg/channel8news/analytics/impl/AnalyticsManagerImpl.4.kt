package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.getInt
import com.valnedor.sg.channel8news.utils.getSiteFromSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AnalyticsManagerImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val appManager: AppManager,
    private val actionViewMap: HashMap<String, Boolean>,
    private val latestResponse: MutableMap<String, Int>,
    private val scope: CoroutineScope,
    private val shortsMutex: Mutex
) : AnalyticsManager {

    private var lastShortsId: String? = null           // tracks last shorts ID whose page analytics was fetched & applied
    private var lastShortsPageResponse: AdobeResponse? = null // cached shorts page-load analytics
    private var sectionAdobe: Adobe? = null
    private var detailAdobe: Adobe? = null
    private var lastMediaResponse: AdobeResponse? = null // last video-event analytics


    /**
     * Returns shorts page-load analytics for the given shorts ID; the response of the last
     * fetched ID is cached and reused unless forceRefresh is set. Returns null if API failed (no fallback).
     * Protected by a Mutex so concurrent callers for the same ID share one API call.
     */
    private suspend fun getShortsPageAnalytics(
        id: String,
        path: String,
        sourceType: String,
        forceRefresh: Boolean = false
    ): AdobeResponse? {
        // fast path: lock-free cache check (checked again inside the lock)
        if (!forceRefresh && lastShortsId == id) {
            lastShortsPageResponse?.let { return it }
        }
        // Re-checked under the lock, so a caller that waited here reuses the response the previous
        // lock holder stored instead of fetching it again.
        return shortsMutex.withLock {
            if (!forceRefresh && lastShortsId == id) {
                lastShortsPageResponse?.let { return it }
            }
            val response = try {
                withContext(Dispatchers.Default) {
                    analyticsRepository.getDetailAnalytics(
                        articleId = getInt(id),
                        lang = appManager.siteLang ?: "en",
                        relatedArticleId = path,
                        sourceType = getSiteFromSourceType(sourceType),
                    )
                }.getAvailableData()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Only a successful fetch updates the cache and detailAdobe. A failure returns null
            // and leaves the previous ID, response and title source in place.
            if (response != null) {
                lastShortsId = id
                lastShortsPageResponse = response
                detailAdobe = response.adobe
                // Setting the flag to 1 makes overrideAdobeMediaData take titles from detailAdobe
                // instead of sectionAdobe.
                latestResponse["key_analytics_latest"] = 1
            }
            response
        }
    }

    private suspend fun getTtsMediaData(event: BeyondWordsPlayerEvent.PlaylistStartEvent): AdobeResponse? {
        return try {
            withContext(Dispatchers.Default) {
                // Both a null result and any exception give null, so callers cannot tell a failure
                // from no data.
                analyticsRepository.getTtsMediaData2(event, appManager)?.getAvailableData()
            }
        } catch (e: Exception) {
            null
        }
    }

    // region Video Event Mapping

    /**
     * Replaces the video title with the one from the latest adobe data and, for prepare events,
     * sets the cp map of the last cached media AdobeResponse.
     */
    private fun overrideAdobeMediaData(videoEvent: VideoEvent): VideoEvent {
        // With no cached media response, prepare events get an empty map rather than null.
        val cpMap = lastMediaResponse?.gfk?.cpMap ?: HashMap()
        // Any value other than 1, including a missing key, falls back to sectionAdobe.
        val adobe = when (latestResponse["key_analytics_latest"]) {
            1 -> detailAdobe
            else -> sectionAdobe
        }
        return when (videoEvent) {
            is VideoPrepareEvent -> {
                // If there is no adobe data or it yields no title, the event keeps its own title.
                val videoTitle = adobe?.getVideoTitle(videoEvent.title) ?: videoEvent.title
                videoEvent.copy(
                    title = videoTitle,
                    actionValue = cpMap
                )
            }
            is VideoPlayEvent -> {
                val videoTitle = adobe?.getVideoTitle(videoEvent.title) ?: videoEvent.title
                videoEvent.copy(
                    title = videoTitle
                )
            }

            is VideoStopEvent -> {
                val videoTitle = adobe?.getVideoTitle(videoEvent.title) ?: videoEvent.title
                videoEvent.copy(
                    title = videoTitle
                )
            }

            is VideoEndEvent -> {
                val videoTitle = adobe?.getVideoTitle(videoEvent.title) ?: videoEvent.title
                videoEvent.copy(
                    title = videoTitle
                )
            }
            else -> {
                // Other event types pass through unchanged.
                videoEvent
            }
        }
    }
    private fun resetActionMapTracker() {
        // The map is injected, so clearing it empties it for every holder of the same instance.
        actionViewMap.clear()
    }

    // endregion

    private fun trackSeekEnd(event: BeyondWordsPlayerEvent.SeekEvent)  {
        // Main.immediate runs the block straight away when already on the main thread, and
        // otherwise posts it there.
        scope.launch(Dispatchers.Main.immediate) {
            // The response is read once, so every field below comes from the same response even if
            // lastMediaResponse is replaced later. With no cached response, all media values are
            // null.
            val adobeResponse = lastMediaResponse
            val mainAdobe = adobeResponse?.adobe
            val mediaId = mainAdobe?.getMediaValue("mcs.sdk4.mediaid")
            val series = mainAdobe?.getMediaValue("mcs.sdk4.mediaseriesname")
            val mediaTitle = mainAdobe?.getMediaValue("mcs.sdk4.mediatitle")
            val mediaType = mainAdobe?.getMediaValue("mcs.sdk4.mediatype")
            val masRefId = mainAdobe?.getMediaValue("mcs.sdk4.masrefid")
            val mediaUrl = mainAdobe?.getMediaValue("mcs.sdk4.mediaurl")
            val contentTime = event.currentTime.toInt()
            val contentLength = event.currentTime.toInt()
            val time = event.destinationTime.toInt()
            val duration = mainAdobe?.getMediaValue("mcs.sdk4.mediaduration")
            val mediaEvent = SeekCompleteEvent(
                event = null,
                title = null,
                adTitle = null,
                adPageViewEvent = null,
                mediaId = mediaId,
                mediaUrl = null,
                sectionName = null,
                seriesName = series,
                mcsMediaTitle = mediaTitle,
                mediaType = mediaType,
                masRefId = masRefId,
                mcsMediaUrl = mediaUrl,
                contentTime = contentTime,
                contentLength = contentLength,
                time = time,
                mcsMediaDuration = duration,
                cpMap = null,
                actionValue = null,
                true,
                null,
                true
            )
            trackMediaEvent(mediaEvent)
        }
    }
}

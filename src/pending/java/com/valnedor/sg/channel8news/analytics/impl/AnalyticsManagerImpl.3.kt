package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.generateNAString
import com.valnedor.sg.channel8news.utils.getSiteFromUri
import com.valnedor.sg.channel8news.utils.int
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AnalyticsManagerImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val appManager: AppManager,
) : AnalyticsManager {

    private var detailAdobe: Adobe? = null
    private var detailAdobeArticleId: String? = null
    private var sectionAdobe: Adobe? = null

    // Previous page name for media analytics
    private var previousPageName: String? = null

    // TTS playlist analytics previous page tracking
    private var mediaPreviousPage: String? = null

    private var isFromInbox = false
    private var lastMediaId: Int? = null
    private var lastMediaResponse: AdobeResponse? = null
    private var lastMediaResponseCode: Int = 0
    private var _previousPath: String? = null

    private val shortsSessionState = ShortsSessionState<ShortsAnalyticsResult>()

    // Serialises shorts analytics fetches so concurrent callers share the cached response
    private val shortsMutex = Mutex()

    /**
     * One-shot flag: it is cleared on read, so only the first caller after it is set sees true.
     */
    private fun getAndResetIsFromInbox(): Boolean {
        val result = isFromInbox
        isFromInbox = false
        return result
    }

    /**
     * Fetches TTS analytics from the repository; a 429 response yields no data
     */
    private suspend fun fetchTtsAnalyticsDataWithPlaylistCategory(
        id: String,
        nid: String,
        playlist: String,
        siteLang: String,
        sourceType: String,
        path: String,
        playInit: String,
        playlistCategory: String,
    ): AdobeResponse? = withContext(Dispatchers.IO) {
        try {
            val resource = analyticsRepository.getTtsAnalyticsData(
                id,
                nid,
                playlist,
                siteLang,
                sourceType,
                path,
                playInit,
                playlistCategory,
            )
            val code = resource.code
            val data = if (code == 429) null else resource.availableData
            // These writes share the fields used by the shorts response cache.
            lastMediaResponse = data
            lastMediaResponseCode = code
            data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getActiveShortsAdobe(mediaId: String): Adobe? {
        return shortsSessionState.activeFor(mediaId)?.response?.adobe
    }

    /**
     * Returns the Adobe data of the given article, reusing the cached detail data
     * when it belongs to the same article, else fetching and caching it
     */
    private suspend fun getArticleAdobeForSummaryAction(articleId: String): Adobe? {
        // Reused only when the article id matches and detail data is present; otherwise it is
        // fetched again.
        if (detailAdobeArticleId == articleId) {
            detailAdobe?.let { return it }
        }
        // Path falls back from the article path to the current page URL, then to the last known
        // previous path.
        val currentArticlePath = getCurrentArticlePath() ?: getCurrentPageUrl(true) ?: _previousPath
        // A non-numeric article id yields null before any fetch.
        val id = articleId.toIntOrNull() ?: return null
        // A blank or missing cached site falls back to the site parsed from the path.
        val site = detailAdobe?.getPageValue("mcs.sdk4.site")?.takeIf { it.isNotBlank() }
            ?: getSiteFromUri(currentArticlePath)
        val siteLang = appManager.getSiteLang() ?: "en"
        val response = fetchArticleAnalyticsData(id, siteLang, currentArticlePath, site)
        // With no response the cached detail data and its article id stay unchanged.
        val adobe = response?.adobe ?: return null
        detailAdobe = adobe
        detailAdobeArticleId = articleId
        return adobe
    }

    /**
     * Maps a source type to its playlist category label
     */
    private fun getPlaylistCategory(sourceType: String): String {
        // Any unlisted source type maps to the realtime label.
        return when (sourceType) {
            "vibes" -> "最新|Latest"
            "so-young", "soyoung" -> "总览|Overview"
            else -> "即时|Realtime"
        }
    }

    /**
     * Returns the server of the detail page when it is the previous page, else that of the section page
     */
    private fun getServer(): String? {
        // When detailAdobe and previousPageName are both null, null equals null and this branch is
        // taken, giving null even if sectionAdobe is set.
        return if (detailAdobe?.getPageValue("mcs.sdk4.custompagename") == previousPageName) {
            detailAdobe?.getPageValue("mcs.sdk4.server")
        } else {
            sectionAdobe?.getPageValue("mcs.sdk4.server")
        }
    }

    /**
     * Returns the detail Adobe data when its custom page name matches the previous page,
     * else the section Adobe data
     */
    private fun getAdobe(): Adobe? {
        // Same rule as getServer: with detailAdobe and previousPageName both null, the detail
        // branch wins and null is returned.
        return if (detailAdobe?.getPageValue("mcs.sdk4.custompagename") == previousPageName) {
            detailAdobe
        } else {
            sectionAdobe
        }
    }

    /**
     * Determines the correct previous page for media analytics
     * considering TTS playlist state
     */
    private fun getMediaPreviousPage(mediaEvent: MediaEvent): String? {
        return when (mediaEvent) {
            is SessionStartEvent -> {
                val isLoopPlaylist = mediaEvent.isFromTts && mediaEvent.isPlaylist
                val isPlaylistFirst = mediaEvent.isPlaylistFirst
                // Only the first TTS playlist track, or TTS outside a playlist, reports
                // mediaPreviousPage; later playlist tracks and non-TTS starts use
                // previousPageName.
                when {
                    // TTS playlist, subsequent track start.
                    mediaEvent.isFromTts && isLoopPlaylist && !isPlaylistFirst -> previousPageName
                    // TTS playlist, first track start.
                    mediaEvent.isFromTts && isLoopPlaylist && isPlaylistFirst -> mediaPreviousPage
                    // TTS outside a playlist.
                    mediaEvent.isFromTts && !isLoopPlaylist -> mediaPreviousPage
                    // Default case
                    else -> previousPageName
                }
            }
            // Other media events
            else -> previousPageName
        }
    }

    /**
     * Media event properties
     */
    private fun getMediaInfo(mediaId: String?, propertyName: String): String {
        // A null media id is written as "NA".
        return "$propertyName:${mediaId ?: "NA"}${generateNAString(12)}"
    }

    private fun getMediaTitle(event: SessionStartEvent, propertyName: String): String {
        return "${propertyName}_${event.mediaTitle ?: "NA"}"
    }

    private fun getMediaEventMediaPlayer(propertyName: String, playerName: String): String {
        return "${propertyName}_mobileandroidphone_$playerName"
    }

    private fun getShortMediaEventTitle(event: ShortsEvent.StartEvent, propertyName: String): String {
        return "${propertyName}_${event.item.title ?: "NA"}"
    }

    /**
     * Fetches shorts analytics from the repository, reusing the last response for the same media
     * unless a refresh is forced; a 429 response yields no data
     */
    private suspend fun getShortsMediaAnalytics(
        id: String,
        path: String,
        sourceType: String,
        forceRefresh: Boolean,
        nid: String,
    ): ShortsAnalyticsResult {
        val mediaId = id.int
        val cachedResponse = lastMediaResponse
        // Fast path without the lock: a cached response for the same media id is returned at once
        // unless a refresh is forced; a null cached response never counts as a hit.
        if (!forceRefresh && lastMediaId == mediaId && cachedResponse != null) {
            return ShortsAnalyticsResult(cachedResponse, lastMediaResponseCode)
        }
        return shortsMutex.withLock {
            val cachedResponse = lastMediaResponse
            // Checked again under the lock, because another caller may have filled the cache while
            // this one waited, so concurrent callers share one fetch.
            if (!forceRefresh && lastMediaId == mediaId && cachedResponse != null) {
                return@withLock ShortsAnalyticsResult(cachedResponse, lastMediaResponseCode)
            }
            val resource: Resource<AdobeResponse>? = try {
                withContext(Dispatchers.IO) {
                    val siteLang = appManager.getSiteLang() ?: "en"
                    analyticsRepository.getShortsAnalyticsData(
                        id,
                        siteLang,
                        sourceType,
                        path,
                        nid,
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not turn it into an
                // ordinary failed fetch.
                throw e
            } catch (e: Exception) {
                logException(e)
                null
            }
            // A failed fetch leaves no resource, so the code falls back to 0.
            val code = resource?.code ?: 0
            // A 429 still records its code, but the data is dropped.
            val data = if (code == 429) null else resource?.availableData
            // The id is stored even when data is null; since a hit needs a non-null response, the
            // next call for this id fetches again.
            lastMediaId = mediaId
            lastMediaResponse = data
            lastMediaResponseCode = code
            ShortsAnalyticsResult(data, code)
        }
    }

}

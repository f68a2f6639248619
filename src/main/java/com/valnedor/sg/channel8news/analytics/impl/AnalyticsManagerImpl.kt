/*
 * Turns app events from article, page, game, shorts, text-to-speech and video screens into
 * analytics calls on `adobeRepository`, `lotameRepository` and every registered `Tracker`. Page
 * and detail tracking first fetch an `AdobeResponse` from `analyticsRepository` on a background
 * scope. The Adobe block is then kept in `detailAdobe` or `sectionAdobe`, and later actions and
 * media events read it back, picked either by `latestResponse` or by whether the detail page name
 * equals `previousPageName`. Media playback shares one cached response (`lastMediaResponse` with
 * its id and HTTP code) across the video, TTS, live stream and shorts paths, and two mutexes
 * serialise its refetch. Shorts sessions are gated by tokens from `shortsSessionState`, and each
 * tracked page view's return value becomes the `previousPageName` sent with the next one.
 */
package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.adobe.ContextDataKey
import com.valnedor.sg.channel8news.analytics.adobe.FastLaunch
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.analytics.domain.AdMediaEvent
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.analytics.event.AppThemeEvent
import com.valnedor.sg.channel8news.analytics.event.HomeActionEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleViewEvent
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistPlayInit
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.generateNAString
import com.valnedor.sg.channel8news.utils.getInt
import com.valnedor.sg.channel8news.utils.getLong
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getPropertyName
import com.valnedor.sg.channel8news.utils.getSiteFromScreenMode
import com.valnedor.sg.channel8news.utils.getSiteFromSourceType
import com.valnedor.sg.channel8news.utils.getSiteFromUri
import com.valnedor.sg.channel8news.utils.getSourceType
import com.valnedor.sg.channel8news.utils.int
import com.valnedor.sg.channel8news.utils.logException
import java.net.HttpURLConnection
import java.util.ArrayList
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.ArticleSummaryEvent
import unnamed.DictionaryEvent
import unnamed.FastActionEvent
import unnamed.FastCategoryToggleEvent
import unnamed.FastProgressEvent
import unnamed.FastStartEvent
import unnamed.GameLifecycleEvent
import unnamed.InboxClickEvent
import unnamed.InboxDeleteEvent
import unnamed.InboxItemEvent
import unnamed.TtsLaunchEvent
/**
 * Implements `AnalyticsManager` as an injected object that owns mutable page and media state. The
 * fields below are read and written both from callers' threads and from coroutines on `scope`, so
 * the order in which fetches finish decides which Adobe data later events see.
 */
class AnalyticsManagerImpl @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val adobeRepository: AdobeRepositoryImpl,
    private val lotameRepository: LotameRepositoryImpl,
    private val appManager: AppManager,
    private val algoliaRepository: AlgoliaRepository,
    private val authenticationRepository: AuthenticationRepository
) : AnalyticsManager {
    /**
     * Article id whose data currently sits in `detailAdobe`. `getArticleAdobeForSummaryAction`
     * reuses `detailAdobe` only when this matches the requested id. `trackArticle` sets it before
     * its fetch starts and sets it again after the fetch completes.
     */
    private var detailAdobeArticleId: String? = null
    /**
     * Adobe block of the last detail-style view: an article, fast page, shorts page or summary
     * fetch. `trackArticle` nulls it before refetching, so during that fetch `getAdobe`,
     * `getServer` and the detail-based actions fall back to the section data or to null.
     */
    private var detailAdobe: Adobe? = null
    /**
     * Adobe block of the last section-style view, written by `trackPage`, `trackGamePage`,
     * `trackLiveStreamDetails`, `trackFastProgressPage` and `triggerSectionMediaDetail`.
     */
    private var sectionAdobe: Adobe? = null
    /**
     * One-shot flag. `setIsFromInbox` sets it, and the first page view that calls
     * `getAndResetIsFromInbox` consumes it.
     */
    private var isFromInbox = false
    /**
     * Source type of the current TTS playlist. A playlist start sets it and a close event clears
     * it.
     */
    private var previousSourceType: String? = null

    /**
     * Requests the 360 uid for the current SSO profile once, when the object is constructed. Later
     * changes go through `syncMeIdService`.
     */
    init {
        analyticsRepository.get360Uid(authenticationRepository.ssoProfileId)
    }

    companion object {
        const val DARK_MODE = "dark mode"
        const val DEFAULT_PAGE_NAME = "sg:examplenews:mobileandroidphone:default"
        const val DEFAULT_LANGUAGE_CODE = "en"
        private const val SHORTS_ANALYTICS_START_DELAY_MS = 3000L
    }

    /**
     * Action names already sent as one-time view events (top module and vertical video views).
     * `resetActionMapTracker` clears it when `trackPage`, `trackGamePage` or `trackShortsPage`
     * sees a new page, so each such view is reported at most once per page.
     */
    private val actionViewMap = HashMap<String, Boolean>()

    /**
     * Secondary trackers that receive the fan-out calls. This is a plain list, so adding the same
     * tracker twice makes it receive every event twice.
     */
    private val trackers = arrayListOf<Tracker>()

    /**
     * Holds only the key "key_analytics_latest". Detail fetches store 1 and page or live-stream
     * fetches store 2. `overrideAdobeMediaData` reads `detailAdobe` on 1 and `sectionAdobe` on
     * anything else, including when the key is absent before any fetch.
     */
    private val latestResponse = mutableMapOf<String, Int>()
    /**
     * HTTP code of the last media, TTS, live-stream or shorts fetch. `trackSessionStart` compares
     * it with 200 to decide whether to fill in client-side media fields.
     */
    private var lastMediaResponseCode = 0
    /**
     * Shared media cache read by every playback event. Writers are `fetchMediaAnalytics`, the TTS
     * fetches, `fetchLiveStreamLandingAnalyticsData`, `getShortsMediaAnalytics` and
     * `trackTtsEventSuspend`.
     */
    private var lastMediaResponse: AdobeResponse? = null
    /**
     * Id the media cache belongs to. TTS and live-stream fetches set it to null, so an id-based
     * lookup in `fetchMediaAnalytics` or `getShortsMediaAnalytics` never reuses their responses.
     */
    private var lastMediaId: Int? = null
    /**
     * Cache for `getShortsPageAnalytics`, keyed by `lastShortsId`. It is written only when a fetch
     * returns data.
     */
    private var lastShortsPageResponse: AdobeResponse? = null
    private var lastShortsId: String? = null
    /**
     * Lets the dictionary action be sent only once per article. `trackArticle` resets it to false.
     */
    private var dictionaryInvoked = false
    /**
     * Page name sent as the previous page with each Adobe call. It starts at "NA" and is replaced
     * by the value returned from each `adobeRepository` page-view call.
     */
    var previousPageName: String = "NA"
    /**
     * Value `previousPageName` had before the latest page view replaced it. TTS session starts and
     * the TTS launch action use it, so they report the page the user came from rather than the one
     * they are on.
     */
    var mediaPreviousPage: String = "NA"
    /**
     * Last tracked path and uuid. The page methods use them to skip repeat views of the same
     * screen, and `resetPreviousPath` clears them.
     */
    private var _previousPath: String = ""
    private var _previousUuid: String? = ""
    /**
     * Last logout flag seen by `syncMeIdService`. It starts as null, which never equals a Boolean,
     * so the first sync call always runs.
     */
    private var isLogOut: Boolean? = null
    private var prevSsoId: String? = ""

    /**
     * Per-media-id shorts session bookkeeping. `request` issues a token, `activate` attaches a
     * fetched result to that token, and `end` and `activeTokenFor` let pause, play, progress,
     * complete and end events find the active result.
     */
    private val shortsSessionState = ShortsSessionState<ShortsAnalyticsResult>()

    /**
     * Logs only the message of any exception that escapes a coroutine started with plain `launch`
     * on `scope`.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            logException(throwable.message)
        }

    /**
     * Runs on `SupervisorJob`, so one failed tracking coroutine does not cancel its siblings. The
     * default dispatcher is IO unless a launch overrides it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)
    /**
     * Serialises `getShortsMediaAnalytics` and `getShortsPageAnalytics`, so a page fetch and a
     * media fetch for shorts never run at the same time.
     */
    private val shortsMutex = Mutex()
    private val mediaMutex = Mutex()
    /**
     * Pending delayed shorts start. A new start cancels it, and so does an end event whose result
     * reports `cancelPendingStart`.
     */
    private var startJob: Job? = null

    /**
     * Writes client-side media fields into the `mediaPlay` map of the cached response, in place,
     * so that later reads of `lastMediaResponse` see them. `trackSessionStart` calls it only when
     * the last media code was not 200. If the cache or its `mediaPlay` map is null, every `apply`
     * is skipped.
     */
    private fun addMediaDataClient(event: SessionStartEvent) {
        val propertyName = event.sourceType?.getPropertyName() ?: ""
        lastMediaResponse?.adobe?.mediaPlay?.apply {
            put("mcs.sdk4.mediaid", event.mediaId ?: "")
            put("mcs.sdk4.mediainfo", getMediaInfo(event.mediaId ?: "", propertyName))
            put("mcs.sdk4.mediatitle", getMediaTitle(event, propertyName))
        }
        // The player label depends on the event. A TTS event gets "BeyondWordsPlayer" plus the
        // "ttsplay" flag. A non-TTS event with media type "Podcast" gets "podcastplayer" plus the
        // podcast flag. Any other event gets "brightcoveplayer". For property "p", a podcast gives
        // "p_mobileandroidphone_podcastplayer".
        if (event.isFromTts) {
            lastMediaResponse?.adobe?.mediaPlay?.apply {
                put("mcs.sdk4.ttsplay", "true")
                put(
                    "mcs.sdk4.mediaplayer",
                    getMediaEventMediaPlayer(propertyName, "BeyondWordsPlayer")
                )
            }
        } else {
            if (event.mediaType == "Podcast") {
                lastMediaResponse?.adobe?.mediaPlay?.apply {
                    put("mcs.sdk4.podcastaudioplay", "true")
                    put(
                        "mcs.sdk4.mediaplayer",
                        getMediaEventMediaPlayer(propertyName, "podcastplayer")
                    )
                }
            } else {
                lastMediaResponse?.adobe?.mediaPlay?.apply {
                    put(
                        "mcs.sdk4.mediaplayer",
                        getMediaEventMediaPlayer(propertyName, "brightcoveplayer")
                    )
                }
            }
        }
    }

    /**
     * Shorts counterpart of `addMediaDataClient`, always labelled with the brightcove player.
     * `trackShortsStart` calls it when the shorts fetch returned data with a code other than 200
     * or 429.
     */
    private fun addShortsMediaDataFromClient(event: ShortsEvent.StartEvent) {
        val propertyName = event.item.sourceType?.getPropertyName() ?: ""
        lastMediaResponse?.adobe?.mediaPlay?.apply {
            put("mcs.sdk4.mediaid", event.item.mediaId ?: "")
            put("mcs.sdk4.mediainfo", getMediaInfo(event.item.mediaId ?: "", propertyName))
            put("mcs.sdk4.mediatitle", getShortMediaEventTitle(event, propertyName))
            put(
                "mcs.sdk4.mediaplayer", getMediaEventMediaPlayer(propertyName, "brightcoveplayer")
            )
        }
    }

    /**
     * Fetches the analytics of an article detail page. It returns the available data, or null when
     * the request throws or yields nothing, and stores any ad safety context from the response.
     */
    suspend private fun fetchArticleAnalyticsData(
        id: Int,
        siteLang: String,
        path: String,
        site: String
    ): AdobeResponse? {
        // Set before the request, so a failed fetch still switches `overrideAdobeMediaData` to
        // `detailAdobe`.
        latestResponse["key_analytics_latest"] = 1
        return withContext(Dispatchers.IO) {
            try {
                val result = analyticsRepository.getDetailAnalytics(id, siteLang, path, site)
                // `also` stores the safety context only for non-null data and passes the data
                // through unchanged as the result.
                result.availableData?.also { response ->
                    analyticsRepository.storeAdSafetyValueInPreference(
                        response.adSafetyContext
                    )
                }
            } catch (t: Throwable) {
                logException(t.message)
                null
            }
        }
    }

    /**
     * Same flow as the article fetch, but sends the "fast" type to `getFastAnalytics`.
     */
    suspend private fun fetchFastAnalyticsData(
        id: Int,
        siteLang: String,
        path: String,
        site: String
    ): AdobeResponse? {
        latestResponse["key_analytics_latest"] = 1
        return withContext(Dispatchers.IO) {
            try {
                val result =
                    analyticsRepository.getFastAnalytics(id, siteLang, path, site, "fast")
                result.availableData?.also { response ->
                    analyticsRepository.storeAdSafetyValueInPreference(
                        response.adSafetyContext
                    )
                }
            } catch (t: Throwable) {
                logException(t.message)
                null
            }
        }
    }

    /**
     * Horoscope fetch. Unlike the other page fetches it leaves `latestResponse` unchanged, so
     * video title overrides keep using whichever source was chosen before.
     */
    suspend private fun fetchHoroscopeAnalyticsData(
        id: Int,
        siteLang: String,
        path: String,
        uuid: String
    ): AdobeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val result = analyticsRepository.getHoroscopeAnalyticsData(
                    id, siteLang, path, uuid
                )
                result.availableData?.also { response ->
                    analyticsRepository.storeAdSafetyValueInPreference(
                        response.adSafetyContext
                    )
                }
            } catch (t: Throwable) {
                logException(t.message)
                null
            }
        }
    }

    /**
     * Fetches live-stream landing analytics and also replaces the shared media cache with the
     * result, keeping the HTTP code even when no data is kept.
     */
    private suspend fun fetchLiveStreamLandingAnalyticsData(
        siteLang: String,
        path: String,
        id: Int
    ): AdobeResponse? {
        // Marks the section data as latest for `overrideAdobeMediaData`.
        // `triggerSectionMediaDetail` later stores this response's Adobe block in `sectionAdobe`.
        latestResponse["key_analytics_latest"] = 2

        return withContext(Dispatchers.IO) {
            try {
                val resource = analyticsRepository.getLiveStreamLandingAnalyticsService(
                    siteLang,
                    path,
                    id
                )

                var data: AdobeResponse? = null
                // 429 (too many requests) yields no data
                if(resource.code != 429){
                     data  = resource.availableData

                }

                // store the current value of safety context from post response
                data?.let {
                    analyticsRepository.storeAdSafetyValueInPreference(it.adSafetyContext)
                }

                // Clearing the id means `fetchMediaAnalytics` treats this response as a miss, even
                // though it now sits in `lastMediaResponse`.
                lastMediaId = null
                lastMediaResponse = data
                lastMediaResponseCode = resource.code

                data

            } catch (error: Throwable) {
                logException(error.message)
                null
            }
        }
    }

    /**
     * Returns the media analytics for `id`, reusing the cache when it already holds a non-null
     * response for the same id and no refresh is forced. Any failure is logged and returns null
     * without touching the cache.
     */
    private suspend fun fetchMediaAnalytics(
        id: Int,
        path: String,
        site: String,
        nid: String?,
        forceRefresh: Boolean = false
    ): AdobeResponse? {
        // Lock-free fast path. With id 42 cached, a call for 42 returns at once, while a call for
        // 43 goes on to take the lock.
        if (!forceRefresh && lastMediaId == id && lastMediaResponse != null) {
            return lastMediaResponse
        }

        // Double-checked locking. When two callers miss at the same time, the second waits here
        // and then finds the first one's result in the re-check, so only one request is sent.
        return mediaMutex.withLock {
            // DoubleCheck re-evaluation after acquiring lock
            if (!forceRefresh && lastMediaId == id && lastMediaResponse != null) {
                return@withLock lastMediaResponse
            }

            try {
                val resource = withContext(Dispatchers.IO) {
                    // Falls back to "en" when the app has no site language.
                    val language = appManager.siteLang ?: "en"
                    analyticsRepository.getMediaAnalyticsData(
                        id,
                        language,
                        path,
                        site,
                        nid
                    )
                }

                // A 429 still records the id and code but caches null data. Because the cache
                // check also requires a non-null response, the next call for the same id fetches
                // again.
                var data  : AdobeResponse? = null
                // 429 (too many requests) yields no data
                if(resource.code != 429){
                    data  = resource.availableData

                }
                 lastMediaId = id
                 lastMediaResponse = data
                lastMediaResponseCode = resource.code

                data
            } catch (error: Throwable) {
                logException(error.message)
                null
            }
        }
    }

    /**
     * Fetches the page-level analytics used by section, game, live-stream and progress views. The
     * stored safety context is cleared first, so a failed or empty fetch leaves no value from the
     * previous page behind.
     */
    private suspend fun fetchPageAnalyticsData(
        siteLang: String,
        path: String,
        screenMode: String,
        uuid: String? = null
    ): AdobeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                analyticsRepository.clearSafetyContextValue()
                // Set inside the try after the clear. Only a failure of `clearSafetyContextValue`
                // itself would skip it.
                latestResponse["key_analytics_latest"] = 2

                val resource = analyticsRepository.getPageAnalyticsData(
                    siteLang,
                    path,
                    screenMode,
                    uuid
                )

                val data = resource.availableData
                // store the current value of safety context from post response
                data?.let {
                    analyticsRepository.storeAdSafetyValueInPreference(it.adSafetyContext)
                }
                data

            } catch (error: Throwable) {
                logException(error.message)
                null
            }
        }
    }

    /**
     * TTS fetch that takes a playlist name. On a 429 the cache is set to null, and any exception
     * only prints its stack trace and returns null, leaving the cache as it was.
     */
    suspend fun fetchTtsAnalyticsData(
        id: String,
        nid: String,
        playlist: String,
        siteLang: String,
        sourceType: String,
        path: String,
        playInit: String?
    ): AdobeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val response = analyticsRepository.getTtsAnalyticsData(
                    id,
                    nid,
                    playlist,
                    siteLang,
                    sourceType,
                    path,
                    playInit
                )

                // A 429 keeps its code in `lastMediaResponseCode`, so `trackSessionStart` sees a
                // non-200 code together with a null cache and sends nothing.
                val cleanResponse: AdobeResponse? = if (response.code == 429) {
                    null
                } else {
                    response.availableData
                }

                // Writes the same fields the media fetch caches, without taking the mutex, and
                // clears lastMediaId.
                lastMediaId = null
                lastMediaResponse = cleanResponse
                lastMediaResponseCode = response.code
                cleanResponse
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
    }

    /**
     * Reads and clears the inbox flag in one step. Only the first page view after
     * `setIsFromInbox(true)` reports it; views after that report false.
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
        playInit: String?,
        playlistCategory: String,
    ): AdobeResponse? = withContext(Dispatchers.IO) {
        // Differs from the playlist fetch above only in passing `playlistCategory`. It writes the
        // same three cache fields on success and on 429.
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
            lastMediaId = null
            lastMediaResponse = data
            lastMediaResponseCode = code
            data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when `shortsSessionState` has no active result for this media id, for example
     * before the delayed start has activated. Callers then drop their event.
     */
    private fun getActiveShortsAdobe(mediaId: String): Adobe? {
        return shortsSessionState.activeFor(mediaId)?.response?.adobe
    }

    /**
     * Returns the Adobe data of the given article, reusing the cached detail data
     * when it belongs to the same article, else fetching and caching it
     */
    private suspend fun getArticleAdobeForSummaryAction(articleId: String): Adobe? {
        // Fast path: the cached detail data already belongs to this article. A cached null falls
        // through to a fetch.
        if (detailAdobeArticleId == articleId) {
            detailAdobe?.let { return it }
        }
        // The path is taken from the detail page URL, then from the sanitised form of that same
        // URL, then from the last tracked path. With no detail data it becomes `_previousPath`,
        // for example "/news/123".
        val currentArticlePath = currentArticlePath ?: getCurrentPageUrl(true) ?: _previousPath
        // An id that is not numeric ends the lookup with null instead of sending a request.
        val id = articleId.toIntOrNull() ?: return null
        // A non-blank site from the cached detail data wins; otherwise the site is derived from
        // the path.
        val site = detailAdobe?.getPageValue("mcs.sdk4.site")?.takeIf { it.isNotBlank() }
            ?: currentArticlePath.getSiteFromUri()
        val siteLang = appManager.siteLang ?: "en"
        val response = fetchArticleAnalyticsData(id, siteLang, currentArticlePath, site)
        val adobe = response?.adobe ?: return null
        // Caching the result lets the next summary action on the same article skip the fetch. It
        // also makes this article's data the one detail-based actions read.
        detailAdobe = adobe
        detailAdobeArticleId = articleId
        return adobe
    }

    /**
     * Maps a source type to its playlist category label
     */
    private fun getPlaylistCategory(sourceType: String): String {
        // Matching is exact and case-sensitive. "so-young" and "soyoung" share one label, and any
        // other value, including an empty string, gets the last label.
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
        // When `detailAdobe` is null the left side is null, and `previousPageName` is never null,
        // so the section server is used.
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
        // Same comparison as `getServer`. The detail data is chosen only right after its own page
        // view, because that view's return value became `previousPageName`.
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
    private fun getMediaPreviousPage(mediaEvent: MediaEvent): String {
        return when (mediaEvent) {
            is SessionStartEvent -> {
                val isLoopPlaylist = mediaEvent.isFromTts && mediaEvent.isPlaylist
                val isPlaylistFirst = mediaEvent.isPlaylistFirst
                // `isLoopPlaylist` already requires TTS, so the first two branches split only on
                // whether this is the first playlist track. For example, the second track of a TTS
                // playlist gets `previousPageName`, while its first track or a single TTS play
                // gets `mediaPreviousPage`.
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
        // With property "p" and id "123" this gives "p:123" followed by the suffix from
        // `generateNAString(12)`. A null id becomes "NA".
        return "$propertyName:${mediaId ?: "NA"}${generateNAString(12)}"
    }

    /**
     * With property "p" and a null title this gives "p_NA".
     */
    private fun getMediaTitle(event: SessionStartEvent, propertyName: String): String {
        return "${propertyName}_${event.mediaTitle ?: "NA"}"
    }

    /**
     * With property "p" and player "brightcoveplayer" this gives
     * "p_mobileandroidphone_brightcoveplayer".
     */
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
        // Uses the same `lastMediaId` and `lastMediaResponse` as the regular media path, so a
        // shorts fetch replaces whatever video or TTS data was cached before. `trackShortsStart`
        // always passes `forceRefresh = true`.
        val mediaId = id.int
        val cachedResponse = lastMediaResponse
        // A cache hit also returns the stored code, so callers see the same 429 or 200 decision as
        // the original fetch.
        if (!forceRefresh && lastMediaId == mediaId && cachedResponse != null) {
            return ShortsAnalyticsResult(cachedResponse, lastMediaResponseCode)
        }
        // Re-checks the cache after taking the lock, as in `fetchMediaAnalytics`. This path is
        // guarded by `shortsMutex`, not `mediaMutex`.
        return shortsMutex.withLock {
            val cachedResponse = lastMediaResponse
            if (!forceRefresh && lastMediaId == mediaId && cachedResponse != null) {
                return@withLock ShortsAnalyticsResult(cachedResponse, lastMediaResponseCode)
            }
            val resource: Resource<AdobeResponse?>? = try {
                withContext(Dispatchers.IO) {
                    val siteLang = appManager.siteLang ?: "en"
                    analyticsRepository.getShortsAnalyticsData(
                        id,
                        siteLang,
                        sourceType,
                        path,
                        nid,
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that `startJob.cancel()` stops this fetch instead of
                // having it treated as an ordinary failure.
                throw e
            } catch (e: Exception) {
                logException(e)
                null
            }
            // A failed request gives code 0 and null data, so the result is
            // `ShortsAnalyticsResult(null, 0)`, and that pair is cached as well.
            val code = resource?.code ?: 0
            val data = if (code == 429) null else resource?.availableData
            lastMediaId = mediaId
            lastMediaResponse = data
            lastMediaResponseCode = code
            ShortsAnalyticsResult(data, code)
        }
    }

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
            // `return it` leaves the whole function with the cached response. It does not merely
            // end the `let` block.
            lastShortsPageResponse?.let { return it }
        }
        // Shares `shortsMutex` with `getShortsMediaAnalytics`, so a shorts page fetch and a shorts
        // media fetch run one at a time.
        return shortsMutex.withLock {
            if (!forceRefresh && lastShortsId == id) {
                lastShortsPageResponse?.let { return it }
            }
            val response = try {
                // Runs on `Dispatchers.Default` rather than IO. `getInt` converts the string id,
                // and the site is derived from the source type.
                withContext(Dispatchers.Default) {
                    analyticsRepository.getDetailAnalytics(
                        id = id.getInt(),
                        siteLang = appManager.siteLang ?: "en",
                        path = path,
                        site = sourceType.getSiteFromSourceType(),
                    )
                }.availableData
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Only a non-null response replaces the cache. A failure returns null and leaves the
            // previous id and response in place.
            if (response != null) {
                lastShortsId = id
                lastShortsPageResponse = response
                // Also makes this the detail data and marks detail as latest, so the next
                // non-shorts video event takes its title from the shorts page.
                detailAdobe = response.adobe
                latestResponse["key_analytics_latest"] = 1
            }
            response
        }
    }

    /**
     * Builds the TTS fetch for a playlist start from the event's fields.
     */
    private suspend fun getTtsMediaData(event: BeyondWordsPlayerEvent.PlaylistStartEvent): AdobeResponse? {
        val resourceId = event.id
        val contentId = event.contentId
        val playListType = event.playlistType
        val lang = appManager.siteLang ?: "en"
        val contentSourceType = event.sourceType
        val launchLocation = event.launchType.path
        val isPlayInit = event.playInit
        val positionInPlaylist = event.playlistCategoryPos

        // Only the first position (0) sends a playlist category. For example, position 0 with
        // source "vibes" sends the "vibes" label, while position 3 uses the fetch without a
        // category.
        return if (positionInPlaylist != 0) {
            fetchTtsAnalyticsData(
                id = resourceId,
                nid = contentId,
                playlist = playListType,
                siteLang = lang,
                sourceType = contentSourceType,
                path = launchLocation,
                playInit = isPlayInit
            )
        } else {
            val playlistCategory = getPlaylistCategory(event.sourceType)
            fetchTtsAnalyticsDataWithPlaylistCategory(
                id = resourceId,
                nid = contentId,
                playlist = playListType,
                siteLang = lang,
                sourceType = contentSourceType,
                path = launchLocation,
                playInit = isPlayInit,
                playlistCategory = playlistCategory
            )
        }
    }

    // region Video Event Mapping

    /**
     * Replaces the video title with the one from the latest adobe data and, for prepare events,
     * sets the cp map of the last cached media AdobeResponse.
     */
    private fun overrideAdobeMediaData(videoEvent: VideoEvent?): VideoEvent? {
        // Uses the cp map of the last media response, or an empty map when there is none. Only
        // prepare events receive it.
        val cpMap = lastMediaResponse?.gfk?.cpMap ?: HashMap()
        // 1 means a detail fetch ran last. Any other value, or no value yet, selects the section
        // data.
        val adobe = when (latestResponse["key_analytics_latest"]) {
            1 -> detailAdobe
            else -> sectionAdobe
        }
        // Every case keeps the event's own title when the chosen Adobe data is null or
        // `getVideoTitle` returns null. Events of any other type, and a null event, pass through
        // unchanged.
        return when (videoEvent) {
            is VideoPrepareEvent -> {
                val videoTitle = adobe?.getVideoTitle(videoEvent.title) ?: videoEvent.title
                videoEvent.copy(
                    title = videoTitle,
                    cpMap = cpMap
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
                videoEvent
            }
        }
    }
    /**
     * Clears the one-time view flags, so top module and vertical video views can be sent again on
     * the new page.
     */
    private fun resetActionMapTracker() {
        actionViewMap.clear()
    }

    // endregion

    private fun trackSeekEnd(event: BeyondWordsPlayerEvent.SeekEvent)  {
        // Runs on the main thread and reads the media cache at the moment it runs, not when the
        // seek happened. For `trackTtsEventSuspend` this is more than a second after the seek
        // start was built.
        scope.launch(Dispatchers.Main.immediate) {
            val adobeResponse = lastMediaResponse
            val mainAdobe = adobeResponse?.adobe
            val mediaId = mainAdobe?.getMediaValue("mcs.sdk4.mediaid")
            val series = mainAdobe?.getMediaValue("mcs.sdk4.mediaseriesname")
            val mediaTitle = mainAdobe?.getMediaValue("mcs.sdk4.mediatitle")
            val mediaType = mainAdobe?.getMediaValue("mcs.sdk4.mediatype")
            val masRefId = mainAdobe?.getMediaValue("mcs.sdk4.masrefid")
            val mediaUrl = mainAdobe?.getMediaValue("mcs.sdk4.mediaurl")
            // The current time is passed as both the current position and the start time, and the
            // destination time as the complete time. All three are truncated to Int, so 12.9
            // becomes 12.
            val contentTime = event.currentTime.toInt()
            val contentLength = event.currentTime.toInt()
            val time = event.destinationTime.toInt()
            val duration = mainAdobe?.getMediaValue("mcs.sdk4.mediaduration")
            val mediaEvent = SeekCompleteEvent(
                articleId = null,
                articleTitle = null,
                articlePublishDate = null,
                ciaKeyWords = null,
                mediaId = mediaId,
                mediaName = null,
                mediaPublishDate = null,
                mediaSeriesName = series,
                mediaTitle = mediaTitle,
                mediaType = mediaType,
                mediaReferenceId = masRefId,
                mediaUrl = mediaUrl,
                currentPosition = contentTime,
                startTime = contentLength,
                completeTime = time,
                mediaDuration = duration,
                mediaCategory = null,
                typeOfContent = null,
                true,
                null,
                true
            )
            // Goes through the suspending `trackMediaEvent`, so the background check, Adobe,
            // Lotame and the trackers all apply.
            trackMediaEvent(mediaEvent)
        }
    }

    /**
     * Closes the shorts session for the media id and reports both a session-complete event and a
     * video-end event.
     */
    private fun trackShortsComplete(event: ShortsEvent.CompleteEvent) {
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        // `end` is called before the early returns below, so the session is closed even when
        // nothing is reported.
        val end = shortsSessionState.end(event.item.mediaId.orEmpty())
        // Nothing is sent if the session never activated, for example because it completed inside
        // the three-second start delay, or if no token is returned.
        val activeAdobe = end.activeValue?.response?.adobe ?: return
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

        // Unparseable or missing numeric fields become 0 and a missing title becomes "".
        // `sessionId` is the token generation that `trackShortsStart` also used, which lets
        // trackers pair start and end.
        val videoEndEvent = VideoEndEvent(
            mediaId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
            title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
            videoUrl = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
            publishedDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
            duration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
            type = VideoType.SHORT_VIDEO,
            userData = null,
            analyticsToolsData = AnalyticsToolsData(null, null),
            embededCode = event.item.playerId,
            masterReferenceId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            currentPosition = playheadSeconds,
            liveOffset = 0,
            currentPlayHead = playheadSeconds,
            sessionId = activePlaybackSessionGeneration,
        )
        // The session event goes first, then the video end. Both run synchronously on the calling
        // thread.
        trackShortsMediaEvent(sessionCompleteEvent, activeAdobe)
        trackVideoEvent(videoEndEvent)
    }

    /**
     * Ends the shorts session when the user leaves an item and stops a start that is still
     * pending.
     */
    private fun trackShortsEnd(event: ShortsEvent.EndEvent) {
        val end = shortsSessionState.end(event.item.mediaId.orEmpty())
        // Cancelling the pending start means a swipe away within the start delay sends no start
        // events for the item left behind.
        if (end.cancelPendingStart) {
            startJob?.cancel()
        }
        // With no active result, for example when the end came before activation, only the cancel
        // above has any effect.
        val activeAdobe = end.activeValue?.response?.adobe ?: return
        val activePlaybackSessionGeneration = end.token?.generation ?: return
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)

        // Any exception thrown while building or sending is only logged, so the swipe handling
        // that called this continues.
        runCatching {
            val videoEndEvent = VideoEndEvent(
                mediaId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
                title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
                videoUrl = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
                publishedDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
                duration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
                type = VideoType.SHORT_VIDEO,
                userData = null,
                analyticsToolsData = AnalyticsToolsData(null, null),
                embededCode = event.item.playerId,
                masterReferenceId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
                currentPosition = playheadSeconds,
                liveOffset = 0,
                currentPlayHead = playheadSeconds,
                sessionId = activePlaybackSessionGeneration,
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
            // The Adobe session end runs in its own coroutine on `scope`. It may therefore reach
            // trackers after the video end that was sent just before.
            scope.launchSafely {
                trackShortsMediaEvent(sessionEndEvent, activeAdobe)
            }
        }.onFailure {
            logException(it.message)
        }
    }

    /**
     * Common sink for shorts media events. It returns without sending anything while the
     * "went_to_background" preference is true.
     */
    private fun trackShortsMediaEvent(mediaEvent: MediaEvent, mediaAdobe: Adobe?) {
        if (SharedPreferenceUtils.getBoolean("went_to_background", false)) {
            return
        }

        // Media view events skip Adobe but still reach Lotame and the trackers. When `mediaAdobe`
        // is null, the shared cache's Adobe block is used, which may belong to other media.
        if (mediaEvent !is MediaViewEvent) {
            adobeRepository.trackShortsMediaEvent(
                mediaEvent = mediaEvent,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                previousPageName = getMediaPreviousPage(mediaEvent),
                // Falls back to the Adobe data of the last media response
                mediaAdobe = mediaAdobe ?: lastMediaResponse?.adobe,
                articleAdobe = detailAdobe,
            )
        }
        // Uses `previousPageName` for the trackers, whereas the Adobe call above uses
        // `getMediaPreviousPage`.
        lotameRepository.trackMediaEvent(mediaEvent, appManager.siteLang ?: "en")
        trackMediaEvent(mediaEvent, previousPageName)
    }

    /**
     * Reports a pause as both an Adobe session pause and a tracker video stop.
     */
    private fun trackShortsPause(event: ShortsEvent.PauseEvent) {
        val playheadSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        // Requires both an active token and an active result for the media id. A pause before
        // activation sends nothing.
        val token = shortsSessionState.activeTokenFor(event.item.mediaId.orEmpty()) ?: return
        val activeAdobe = getActiveShortsAdobe(event.item.mediaId.orEmpty()) ?: return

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
            mediaId = activeAdobe.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
            title = activeAdobe.getMediaValue("mcs.sdk4.mediatitle").orEmpty(),
            videoUrl = activeAdobe.getMediaValue("mcs.sdk4.mediaurl"),
            publishedDate = activeAdobe.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
            duration = activeAdobe.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
            type = VideoType.SHORT_VIDEO,
            userData = null,
            analyticsToolsData = AnalyticsToolsData(null, null),
            embededCode = event.item.playerId,
            currentPosition = playheadSeconds,
            masterReferenceId = activeAdobe.getMediaValue("mcs.sdk4.masrefid"),
            liveOffset = 0,
            currentPlayHead = playheadSeconds,
            sessionId = token.generation,
        )
        trackShortsMediaEvent(videoPauseEvent, activeAdobe)
        trackVideoEvent(videoStopEvent)
    }

    /**
     * Reports a play as a video play to the trackers and as a session progress plus a media play
     * to Adobe.
     */
    private fun trackShortsPlay(event: ShortsEvent.PlayEvent) {
        try {
            val positionSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
            // Returns early without reporting when the session has not activated yet.
            val token = shortsSessionState.activeTokenFor(event.item.mediaId.orEmpty()) ?: return
            val video = getActiveShortsAdobe(event.item.mediaId.orEmpty()) ?: return
            val mediaData = VideoPlayEvent(
                video.getMediaValue("mcs.sdk4.mediaid")?.getInt() ?: 0,
                video.getMediaValue("mcs.sdk4.mediatitle") ?: "",
                video.getMediaValue("mcs.sdk4.mediaurl"),
                video.getMediaValue("mcs.sdk4.mediapublishdate")?.getLong(),
                video.getMediaValue("mcs.sdk4.mediaduration")?.getInt() ?: 0,
                VideoType.SHORT_VIDEO,
                null,
                AnalyticsToolsData(
                    lotameId = null,
                    threeSixtyUidId = null
                ),
                event.item.playerId,
                positionSeconds,
                video.getMediaValue("mcs.sdk4.masrefid"),
                0,
                currentPlayHead = positionSeconds,
                sessionId = token.generation,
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

            // The video play is sent at once on this thread, while the two Adobe events go into
            // separate coroutines whose order on the IO dispatcher is not fixed.
            trackVideoEvent(mediaData)
            scope.launchSafely { trackShortsMediaEvent(sessionProgressEvent, video) }
            scope.launchSafely { trackShortsMediaEvent(mediaPlayEvent, video) }
        }catch (e: Throwable){
            e.message.logException()
        }
    }

    /**
     * Progress goes only to the shorts media sink. No tracker video event is built for it, and
     * nothing is sent before activation.
     */
    private fun trackShortsProgress(event: ShortsEvent.ProgressEvent) {
        val positionSeconds = ShortsAnalyticsPlayhead.toSeconds(event.currentPosition)
        val mediaAdobe = getActiveShortsAdobe(event.item.mediaId.orEmpty()) ?: return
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
            currentPlayHead = positionSeconds
        )
        trackShortsMediaEvent(progressEvent,mediaAdobe)
    }

    /**
     * Starts a shorts session: it takes a new token, waits three seconds, fetches fresh media
     * analytics and, only if that token is accepted, sends prepare, session start, play and
     * first-play events in that order.
     */
    private fun trackShortsStart(event: ShortsEvent.StartEvent) {
        val mediaId = event.item.mediaId.orEmpty()
        // The token is requested before the old job is cancelled. A later `activate` with an older
        // token returns false, so a late result from an earlier item is dropped.
        val sessionToken = shortsSessionState.request(mediaId)
        // Cancelling here means fast swipes cancel each pending start during its delay, so only
        // the item the user stays on is fetched.
        startJob?.cancel()
        try {
            startJob = scope.launchSafely {
                // The wait happens before the fetch. An end or a new start inside this window
                // cancels the job before any request is sent.
                delay(3000)
                // Forces a refresh so a revisited item gets a new response, and falls back to the
                // "8world" source type when the item has none.
                val adobeResponse = getShortsMediaAnalytics(
                    id = mediaId,
                    path = event.path,
                    sourceType = event.item.sourceType ?: "8world",
                    forceRefresh = true,
                    nid = event.item.nid.orEmpty()
                )
                // Every early return below sends nothing and leaves the session unactivated, so
                // later play, pause and progress events for this item are dropped too.
                if (adobeResponse.responseCode == 429) return@launchSafely
                val remoteAdobeData = adobeResponse.response ?: return@launchSafely
                val mediaPlay = remoteAdobeData.adobe ?: return@launchSafely
                if (mediaPlay.mediaPlay == null) return@launchSafely
                // Activation must come after the fetch and before any event. Once it succeeds,
                // `getActiveShortsAdobe` returns this response for the item.
                if (!shortsSessionState.activate(sessionToken, adobeResponse)) return@launchSafely
                // 429 is already excluded above, so this fills client fields for any other non-200
                // code that still carried data.
                if (adobeResponse.responseCode != 429 && adobeResponse.responseCode != 200) {
                    addShortsMediaDataFromClient(event)
                }
                // The prepare event carries the response's cp map, or an empty map. The token
                // generation becomes the session id shared by later events of this session.
                val videoEntityStart = VideoPrepareEvent(
                    event.item.mediaId?.getInt() ?: 0,
                    event.item.title ?: "",
                    event.item.videoUrl,
                    event.item.releaseDate?.getLong(),
                    event.item.duration,
                    VideoType.SHORT_VIDEO,
                    null,
                    AnalyticsToolsData(
                            lotameId = null,
                            threeSixtyUidId = null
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
                            lotameId = null,
                            threeSixtyUidId = null
                        ),
                    event.item.playerId,
                    0,
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    0,
                    currentPlayHead = 0,
                    sessionId = sessionToken.generation )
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
                    mediaPlay.getMediaValue("mcs.sdk4.mediacontenttype"),
                    false,
                    mediaPlay.getMediaValue("mcs.sdk4.masrefid"),
                    true,
                    false,
                    false,
                    false,
                    sourceType = event.item.sourceType)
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
                // Trackers get prepare before play, and Adobe gets session start before first
                // play. Each pair is interleaved with the other on this coroutine.
                trackVideoEvent(videoEntityStart)
                trackShortsMediaEvent(sessionStart,mediaPlay)
                trackVideoEvent(videoEntity)
                trackShortsMediaEvent(firstPlay,mediaPlay)
            }
        }catch (e:Throwable){
            e.message.logException()
        }
    }

    /**
     * Registers a tracker for every later fan-out call. There is no removal here.
     */
    override fun addTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    /**
     * Fills the media cache ahead of time. A later `trackSessionStart` for the same id then finds
     * it unless a refresh was forced.
     */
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
     * Page URL from the detail data, or null when no detail page has been tracked or the value is
     * missing.
     */
    override val currentArticlePath: String? get() = detailAdobe?.getPageValue("mcs.sdk4.pageurl")

    override fun getCurrentPageUrl(isArticle: Boolean): String? {
        val pageValue = (if (isArticle) detailAdobe else sectionAdobe)
            ?.getPageValue("mcs.sdk4.pageurl")
            ?.trim()
            ?.replace(Regex("[^a-zA-Z0-9\\-._*~@+/:]"), "")
            ?: return null
        return pageValue.take(250)
    }

    /**
     * Custom page name of the section data, not a URL path.
     */
    override val currentPath: String? get() = sectionAdobe?.getPageValue("mcs.sdk4.custompagename")

    override val previousPath: String? get() = _previousPath

    /**
     * Returns the live Adobe object rather than a snapshot, so a later page view replaces what
     * callers read next.
     */
    override fun getSavedAdobeResponse(fromArticle: Boolean): Adobe? =
        if (fromArticle) detailAdobe else sectionAdobe

    /**
     * A blank site section becomes the default value. A missing one stays null, because `ifBlank`
     * is reached only through `?.`. The remaining value is trimmed, stripped of characters outside
     * the allowed set, and cut to 250 characters.
     */
    override val siteSection: String? get() =
        sectionAdobe?.getPageValue(ContextDataKey.SITE_SECTION)
            ?.ifBlank { "sg:8world:mobileandroidphone" }
            ?.trim()
            ?.replace("[^-\\w.*~@+/:]{1,255}".toRegex(), "")
            ?.take(250)

    /**
     * Any `Exception` from the block, cancellation included, ends the coroutine quietly and never
     * reaches `coroutineExceptionHandler`. `Error`s still propagate.
     */
    fun CoroutineScope.launchSafely(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context) {
        try {
            block()
        } catch (e: Exception) {
            // a failing tracking call must not crash the app
        }
    }

    /**
     * Passes the search query id straight through to `algoliaRepository`.
     */
    override fun notifyQueryId(queryId: String?) {
        algoliaRepository.notifyQueryId(queryId)
    }

    /**
     * After this, the next page, game or fast view with the same path is tracked again instead of
     * being skipped as a repeat.
     */
    override fun resetPreviousPath() {
        _previousPath = ""
        _previousUuid = ""
    }

    override fun sendSearchAnalytics(algoliaHits: AlgoliaHits) {
        algoliaRepository.performHitTracker(algoliaHits)
    }

    /**
     * Stored until the next page view that consumes it through `getAndResetIsFromInbox`.
     */
    override fun setIsFromInbox(isFromInbox: Boolean) {
        this.isFromInbox = isFromInbox
    }

    /**
     * Refreshes the 360 uid when the SSO id or the logout flag has changed since the last sync.
     */
    override fun syncMeIdService(isLogout: Boolean) {
        //Check if the sso is changed or logout is called or not.
        val newSsoId = authenticationRepository.getSSOId()
        // A repeat call with the same SSO id and the same flag returns without a request. Because
        // `isLogOut` starts as null, the first call never returns here.
        if (prevSsoId == newSsoId && isLogOut == isLogout) {
            return
        }
        // The remembered values are updated inside the coroutine, and the SSO id is read again
        // there for the request.
        scope.launchSafely {
            prevSsoId = newSsoId
            isLogOut = isLogout
            analyticsRepository.get360Uid(authenticationRepository.getSSOId(), isLogout)
        }
    }

    /**
     * Sends a named action with the previous page name and with the server and Adobe data chosen
     * by `getServer` and `getAdobe`. Only `action`, `uid` and `profile` from the parameters are
     * passed on.
     */
    override fun trackAction(
        action: String,
        mapValues: Any?,
        profile: Profile?,
        ssoId: String?,
        uid: String?
    ) {
        adobeRepository.trackAction(
            action = action,
            previousPageName = previousPageName,
            server = getServer(),
            uid = uid,
            profile = profile,
            appManager = appManager,
            articleAdobe = getAdobe()
        )
    }

    /**
     * Fan-out only. This class does not write the "went_to_background" preference that other
     * methods check.
     */
    override fun trackActivityWentToBackground() {
        trackers.forEach { it.trackActivityWentToBackground() }
    }

    override fun trackActivityWentToForeground() {
        trackers.forEach { it.trackActivityWentToForeground() }
    }

    /**
     * Ad media events go straight to Adobe, with no background check and no Lotame or tracker
     * call.
     */
    override fun trackAdsMediaEvent(mediaEvent: AdMediaEvent) {
        adobeRepository.trackAdsMediaEvent(mediaEvent = mediaEvent)
    }

    /**
     * Tracks an article detail page: it resets per-article state, fetches the article's analytics,
     * sends Lotame and Adobe views, and then stores the detail data. Nothing happens while the app
     * is flagged as in the background.
     */
    override fun trackArticle(article: Article) {
        // dont track on article if came from background, track only on foreground screens
        if (SharedPreferenceUtils.getBoolean("went_to_background", false)) {
            return
        }
        // Resetting before the fetch lets the dictionary action fire once for the new article.
        dictionaryInvoked = false
        // Clearing first means that while the fetch runs, `getAdobe`, `getServer` and detail-based
        // actions do not report the previous article.
        detailAdobe = null
        detailAdobeArticleId = article.id
        // Clears the stored safety context before the fetch, so a failed fetch leaves none from
        // the previous page.
        analyticsRepository.clearSafetyContextValue()
        // Recorded before the fetch, so a summary action during the fetch can fall back to this
        // path.
        _previousPath = getPathFromUrl(article.absoluteUrl)
        article.absoluteUrl.let { url ->
            scope.launchSafely {
                // `article.id.toInt()` throws on a non-numeric id inside the coroutine.
                // `launchSafely` swallows that, so nothing is tracked for such an article.
                fetchArticleAnalyticsData(
                    id = article.id.toInt(),
                    siteLang = appManager.siteLang ?: "en",
                    path = getPathFromUrl(url),
                    site = article.screenMode?.getSiteFromScreenMode() ?: "8world"
                )?.let { response ->
                    response.lotame?.let { lotame ->
                        lotameRepository.trackArticleEvent(
                            articleId = article.id,
                            lotame = lotame
                        )
                    }
                    // Keeps the old page name for media and TTS events before the Adobe view
                    // returns the new one.
                    mediaPreviousPage = previousPageName
                    previousPageName = adobeRepository.trackDetailEvent(
                        response.adobe,
                        previousPageName,
                        SharedPreferenceUtils.getString("lotame_id"),
                        SharedPreferenceUtils.getString("uid"),
                        appManager,
                        isFromInbox = getAndResetIsFromInbox(),
                        authenticationRepository.getSsoProfile(),
                        article
                    )
                    // Stored only after the view is sent. A null `response.adobe` leaves
                    // `detailAdobe` null.
                    detailAdobe = response.adobe
                    detailAdobeArticleId = article.id
                }
            }
        }
    }

    /**
     * Routes author pages through the article flow with light screen mode, so they reset the same
     * article state.
     */
    override fun trackAuthorPage(author: Author, path: String) {
        trackArticle(
            Article(
                id = author.id,
                absoluteUrl = path,
                screenMode = "light",
                uuid = author.uuid
            )
        )
    }

    /**
     * Tracks a fast page view. A repeat of the same path is skipped, and the result is stored as
     * detail data.
     */
    override fun trackFastPage(shortForm: ShortForm, openType: FastLaunch) {
        val path = getPathFromUrl(shortForm.shortFormUrl)
        // Only the path is compared here; unlike `trackPage`, there is no uuid check.
        if (path == _previousPath) {
            return
        }
        _previousPath = path
        // The site is derived once and used for both the fetch and the Adobe view.
        val site = shortForm.screenMode.getSiteFromScreenMode()
        scope.launchSafely {
            // A missing or non-numeric nid is sent as id 0.
            val data = fetchFastAnalyticsData(
                id = shortForm.nid?.toIntOrNull() ?: 0,
                siteLang = appManager.siteLang ?: "en",
                path = path,
                site = site
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackArticleEvent(
                    articleId = shortForm.nid ?: "",
                    lotame = lotame
                )
            }

            // As in the article and game flows, keep the page name from before this view.
            mediaPreviousPage = previousPageName
            previousPageName = adobeRepository.trackFastPageEvent(
                fastAdobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                appManager = appManager,
                profile = authenticationRepository.getSsoProfile(),
                internalId = openType.internalId,
                site = site
            )
            // Stored after the Adobe view. Fast actions and category toggles later read it through
            // `detailAdobe`.
            detailAdobe = data.adobe
        }
    }

    /**
     * Tracks the fast progress card under a fixed path. It is not skipped as a repeat, and its
     * result becomes section data, which `FastProgressEvent` actions then read.
     */
    override fun trackFastProgressPage(screenMode: String) {
        val path = "/fast/progress-card"
        // Updates `_previousPath`, so a following `trackFastPage` call compares against this path.
        _previousPath = path

        scope.launchSafely {
            val data = fetchPageAnalyticsData(
                siteLang = appManager.siteLang ?: "en",
                path = path,
                screenMode = screenMode
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackPageEvent(lotame = lotame)
            }

            mediaPreviousPage = previousPageName
            previousPageName = adobeRepository.trackFastPageEvent(
                fastAdobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                appManager = appManager,
                profile = authenticationRepository.getSsoProfile(),
                internalId = FastLaunch.NONE.internalId,
                site = screenMode.getSiteFromScreenMode()
            )
            // Unlike `trackFastPage`, this stores into `sectionAdobe`.
            sectionAdobe = data.adobe
        }
    }

    /**
     * Tracks a game page, skipping a repeat of the same path and uuid, and adds the game name as
     * page context when one is given.
     */
    override fun trackGamePage(
        path: String,
        screenMode: String,
        gameName: String?,
        uuid: String?
    ) {
        // Both must match to skip. The same path with a different uuid is tracked again.
        if (path == _previousPath && uuid == _previousUuid) {
            return
        }
        // The view flags are reset only when the page actually changes.
        resetActionMapTracker()
        _previousPath = path
        _previousUuid = uuid
        // A null or blank game name sends an empty context map.
        val actionMap: Map<String, String> = when {
            gameName.isNullOrBlank() -> emptyMap()
            else -> mapOf("mcs.sdk4.gamename" to gameName)
        }
        scope.launchSafely {
            val data = fetchPageAnalyticsData(
                siteLang = appManager.siteLang ?: "en",
                path = path,
                screenMode = screenMode,
                uuid = uuid,
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackPageEvent(lotame = lotame)
            }

            mediaPreviousPage = previousPageName
            previousPageName = adobeRepository.trackPageViewEvent(
                articleAdobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                path = path,
                screenMode = screenMode,
                0,
                false,
                pageContextData = actionMap,
            )
            // Stored after the view, so actions on the game page read this data.
            sectionAdobe = data.adobe
        }
    }

    // ── Adobe / Lotame fields ─────────────────────────────────────────────

    override fun trackHoroscopePage(id: Int, path: String, uuid: String) {
        // Tracks a horoscope page. It does not check for repeats, does not update
        // `mediaPreviousPage`, and does not store the Adobe data, so later actions keep using the
        // previous section or detail data.
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }
        // Updates `_previousPath` even if the fetch later fails.
        _previousPath = path

        scope.launchSafely {
            val siteLang = appManager.siteLang ?: "en"
            val response = fetchHoroscopeAnalyticsData(
                id = id,
                siteLang = siteLang,
                path = path,
                uuid = uuid
            )

            // Nothing beyond the path change happens when the fetch returns null. The inbox flag
            // is consumed only on success.
            response?.let { it ->
                it.lotame?.let { lotameRepository.trackHoroscopeEvent(id, it) }
                previousPageName = adobeRepository.trackHoroscopePageViewEvent(
                    adobe = it.adobe,
                    previousPageName = previousPageName,
                    lotameId = SharedPreferenceUtils.getString("lotame_id"),
                    uid = SharedPreferenceUtils.getString("uid"),
                    profile = authenticationRepository.getSsoProfile(),
                    appManager = appManager,
                    isFromInbox = getAndResetIsFromInbox()
                )
            }
        }
    }

    /**
     * Tracks a live-stream details page in light mode. It always passes `isFromInbox = false` and
     * leaves the inbox flag for the next view.
     */
    override fun trackLiveStreamDetails(path: String, id: Int, uuid: String) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }
        // This path is not compared with the previous one first, so repeat calls are tracked each
        // time.
        _previousPath = path

        scope.launchSafely {
            val siteLang = appManager.siteLang ?: "en"

            val response = fetchPageAnalyticsData(
                siteLang = siteLang,
                path = path,
                screenMode = "light",
                uuid = uuid
            )
            response?.let { response ->

                response.lotame?.let { lotame ->
                    lotameRepository.trackPageEvent(lotame)
                }

                // Unlike `trackPage`, this does not move the old page name into
                // `mediaPreviousPage`.
                previousPageName = adobeRepository.trackPageViewEvent(
                    articleAdobe = response.adobe,
                    previousPageName = previousPageName,
                    lotameId = SharedPreferenceUtils.getString("lotame_id"),
                    uid = SharedPreferenceUtils.getString("uid"),
                    profile = authenticationRepository.getSsoProfile(),
                    appManager = appManager,
                    path = path,
                    screenMode = "light",
                    isFromInbox = false
                )

                sectionAdobe = response.adobe
            }
        }
    }

    /**
     * Main media entry point. It returns while the app is in the background; otherwise it sends
     * the event to Adobe by type, then to Lotame, then to every tracker.
     */
    override suspend fun trackMediaEvent(mediaEvent: MediaEvent) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }

        // A session start goes through `trackSessionStart`, which may fetch and which sends its
        // own Adobe event. Media view events skip Adobe. All other events go straight to
        // `adobeRepository.trackMediaEvent`.
        when (mediaEvent) {
            is SessionStartEvent -> {
                // Switches to IO because `trackSessionStart` may call `fetchMediaAnalytics`. This
                // function waits for that to finish before notifying Lotame and the trackers.
                withContext(Dispatchers.IO) {
                    trackSessionStart(mediaEvent)
                }
            }
            !is MediaViewEvent -> adobeRepository.trackMediaEvent(mediaEvent)
        }
        // Lotame and the trackers get every event type, including session starts that sent nothing
        // to Adobe.
        lotameRepository.trackMediaEvent(mediaEvent, "${appManager.siteLang ?: "en"}")
        trackMediaEvent(mediaEvent, previousPage = previousPageName)
    }

    override fun trackMixPanelEvents(eventName: String, eventMap: Map<String, Map<String, Any?>>) {
        trackers.forEach { tracker ->
            tracker.trackMixPanelEvents(eventName, eventMap)
        }
    }

    /**
     * Tracks a section page when the path or uuid differs from the last one. It fetches page
     * analytics, sends Lotame and Adobe views, and stores the result as section data.
     */
    override fun trackPage(
        path: String,
        screenMode: String,
        uuid: String?,
        inboxCount: Int,
        internalId: String?
    ) {
        // Repeat calls for the same path and uuid do nothing, including no reset of the view
        // flags.
        if (path != _previousPath || uuid != _previousUuid) {
            resetActionMapTracker()
            _previousPath = path
            _previousUuid = uuid
            scope.launchSafely {
                val siteLang = appManager.siteLang ?: "en"

                val response = fetchPageAnalyticsData(
                    siteLang = siteLang,
                    path = path,
                    screenMode = screenMode,
                    uuid = uuid
                )
                response?.let { response ->
                    response.lotame?.let { lotame ->
                        lotameRepository.trackPageEvent(lotame)
                    }
                    mediaPreviousPage = previousPageName
                    previousPageName = adobeRepository.trackPageViewEvent(
                        articleAdobe = response.adobe,
                        previousPageName = previousPageName,
                        lotameId = if (path.equals(other = "/home", ignoreCase = true)) {
                            // For "/home", compared ignoring case so "/HOME" also matches, the
                            // Lotame id is read from `lotameRepository`. Other paths use the
                            // stored preference.
                            lotameRepository.getLotameId()
                        } else {
                            SharedPreferenceUtils.getString("lotame_id")
                        },
                        uid = SharedPreferenceUtils.getString("uid"),
                        profile = authenticationRepository.getSsoProfile(),
                        appManager = appManager,
                        path = path,
                        screenMode = screenMode,
                        inboxCount = inboxCount,
                        isFromInbox = getAndResetIsFromInbox()
                    )

                    // Stored after the view, so section-based actions and `getServer` use this
                    // page's data.
                    sectionAdobe = response.adobe
                }
            }
        }
    }

    override fun trackScreen(screenName: String) {
        trackers.forEach { tracker ->
            tracker.trackScreen(screenName)
        }
    }

    /**
     * Sends each shorts event to its handler. Because `when` is used as a statement, an event type
     * not listed here is ignored.
     */
    override fun trackShortsEvent(event: ShortsEvent) {
        when (event) {
            is ShortsEvent.StartEvent -> trackShortsStart(event)
            is ShortsEvent.PlayEvent -> trackShortsPlay(event)
            is ShortsEvent.PauseEvent -> trackShortsPause(event)
            is ShortsEvent.CompleteEvent -> trackShortsComplete(event)
            is ShortsEvent.EndEvent -> trackShortsEnd(event)
            is ShortsEvent.ProgressEvent -> trackShortsProgress(event)
        }
    }

    /**
     * Tracks a shorts page view. It is skipped in the background or when the path equals the last
     * one, and reuses the cached page response for the same id.
     */
    override fun trackShortsPage(id: String, path: String, sourceType: String) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }

        // Only the path is compared. A new id under an unchanged path is not tracked.
        if (path != _previousPath) {
            resetActionMapTracker()
            _previousPath = path

            scope.launchSafely {
                // `getShortsPageAnalytics` also stores `detailAdobe` and marks detail as latest.
                // No section data is written here.
                val response = getShortsPageAnalytics(
                    id = id,
                    path = path,
                    sourceType = sourceType,
                    forceRefresh = false
                )
                response?.let { response ->
                    response.lotame?.let { lotame ->
                        lotameRepository.trackPageEvent(lotame)
                    }

                    mediaPreviousPage = previousPageName
                    // Uses the detail-event call with `isFromInbox = false`, so the inbox flag
                    // stays for the next view.
                    previousPageName = adobeRepository.trackDetailEvent(
                        articleAdobe = response.adobe,
                        previousPageName = previousPageName,
                        lotameId = if (path.equals("/home", ignoreCase = true)) {
                            lotameRepository.getLotameId()
                        } else {
                            SharedPreferenceUtils.getString("lotame_id")
                        },
                        uid = SharedPreferenceUtils.getString("uid"),
                        appManager = appManager,
                        isFromInbox = false,
                        profile = authenticationRepository.getSsoProfile()
                    )
                }
            }
        }
    }

    /**
     * Runs TTS handling on the main thread, starting immediately when the caller is already on it.
     * The fetches inside switch to IO themselves.
     */
    override fun trackTtsEvent(event: BeyondWordsPlayerEvent) {
        scope.launch(Dispatchers.Main.immediate) {
            trackTtsEventSuspend(event)
        }
    }

    /**
     * Ad events skip `overrideAdobeMediaData` and go to the trackers as given.
     */
    override fun trackVideoAd(videoDetailEvent: VideoEvent?) {
        trackers.forEach { tracker ->
            tracker.trackVideoAd(videoDetailEvent)
        }
    }

    /**
     * Non-shorts events get their title and cp map from the latest Adobe data before fan-out. A
     * null event has a null type, so it also goes through the override, which returns it as null.
     */
    override fun trackVideoEvent(videoEvent: VideoEvent?) {
        var updatedEvent = videoEvent

        // Override Adobe Media data for every type except SHORT_VIDEO
        if (updatedEvent?.type != VideoType.SHORT_VIDEO) {
            updatedEvent = overrideAdobeMediaData(updatedEvent)
        }

        trackers.forEach { tracker ->
            tracker.trackVideoEvent(updatedEvent)
        }
    }

    /**
     * Pairs a shorts media response with its HTTP code. `response` is null on 429 or on failure,
     * and the code is 0 after an exception.
     */
    data class ShortsAnalyticsResult(
        val response: AdobeResponse?,
        val responseCode: Int
    )

    /**
     * Loads live-stream landing data, using the current `previousPageName` as the path, and stores
     * it as section data.
     */
    override fun triggerSectionMediaDetail(id: Int) {
        scope.launchSafely {
            fetchLiveStreamLandingAnalyticsData(
                siteLang = appManager.siteLang ?: "en",
                path = previousPageName,
                id = id
            )?.let { response ->
                sectionAdobe = response.adobe
                // Saves the page view's media title to preferences, or "NA" when the page view has
                // no such entry. Nothing is saved when the page view is null.
                sectionAdobe?.pageview?.let { pageview -> SharedPreferenceUtils.saveString("mcs.sdk4.mediatitle", pageview.get("mcs.sdk4.mediatitle") ?: "NA") }
            }
        }
    }

    /**
     * Passes straight through to `algoliaRepository`.
     */
    override fun updateAlgoliaToken() {
        algoliaRepository.notifyUserTokenInsights()
    }

    /**
     * TTS fetch without playlist fields, used for single-article TTS starts. On an exception it
     * logs and returns null, and the cache keeps its earlier contents.
     */
    private suspend fun fetchTtsAnalyticsData(
        id: String, nid: String,
        siteLang: String, sourceType: String, path: String
    ) = withContext(Dispatchers.IO) {

        // Stays null unless the request succeeds with a code other than 429.
        var adobe: AdobeResponse? = null
        try {
            val resource = analyticsRepository.getTtsAnalyticsData(id, nid, siteLang, sourceType, path)
            // A rate-limited (429) response yields no data
            adobe = if (resource.code == 429) {
                null
            } else {
                resource.availableData
            }
            // Written only after a successful request, so the media cache and its code are
            // replaced together.
            lastMediaId = null
            lastMediaResponse = adobe
            lastMediaResponseCode = resource.code
        } catch (e: Exception) {
            logException(e.message)
        }

        return@withContext adobe
    }

    /**
     * Public action entry point. It sends the work to `scope` and returns at once, so actions may
     * reach Adobe in a different order from these calls.
     */
    override fun trackAction(action: String, data: Any) {
        // Adobe actions are dispatched on the IO scope, by the type of data.
        scope.launch {
            // Argument order is swapped here to select the private overload.
            trackAction(data, action)
        }
    }
    /**
     * Fetches TTS data for a single article. The path comes from the detail page URL, so it
     * reflects the last detail view tracked.
     */
    private suspend fun getTtsMediaData(event: BeyondWordsPlayerEvent.StartEvent): AdobeResponse? {
        return try {
            withContext(Dispatchers.IO) {
                fetchTtsAnalyticsData(
                    id = event.id,
                    nid = event.articleId,
                    siteLang = appManager.siteLang ?: "en",
                    sourceType = getSourceType(event.screenMode),
                    path = getPathFromUrl(detailAdobe?.getPageValue("mcs.sdk4.pageurl"))
                )
            }
        } catch (e: Exception)  {
            null
        }
    }

    /**
     * Passes null Adobe data, so the shorts sink falls back to the shared media cache.
     */
    override fun trackShortsMediaEvent(mediaEvent: MediaEvent) {
        trackShortsMediaEvent(
            mediaEvent,
            null
        )
    }

    /**
     * Fan-out only, with no background check. The suspending `trackMediaEvent` and
     * `trackShortsMediaEvent` check that before calling this.
     */
    override fun trackMediaEvent(mediaEvent: MediaEvent?, previousPage: String) {
        trackers.forEach {
            it.trackMediaEvent(mediaEvent, previousPage)
        }
    }

    /**
     * Sends the Adobe session start for video, podcast and TTS playback. Non-TTS media is fetched
     * or found in the cache first; TTS relies on the response `trackTtsEventSuspend` has just
     * cached.
     */
    private suspend fun trackSessionStart(mediaEvent: MediaEvent) {
        val sessionStartEvent = mediaEvent as SessionStartEvent
        // The flag picks the page data sent along: article pages use `detailAdobe` and anything
        // else uses `sectionAdobe`.
        val adobe = if (sessionStartEvent.isFromArticlePage) {
            detailAdobe
        } else {
            sectionAdobe
        }
        // A null media id is sent as id 0. The nid is passed only for article pages, and a missing
        // source type falls back to "8world".
        if (!sessionStartEvent.isFromTts) {
            fetchMediaAnalytics(
                id = sessionStartEvent.mediaId?.getInt() ?: 0,
                path = adobe?.getPageValue("mcs.sdk4.pageurl").getPathFromUrl(),
                site = sessionStartEvent.sourceType?.getSiteFromSourceType() ?: "8world",
                nid = if (sessionStartEvent.isFromArticlePage) sessionStartEvent.articleId else null
            )
        }
        // Nothing is sent to Adobe when the cache has no `mediaPlay` map. This includes a 429,
        // because that caches null data.
        lastMediaResponse?.adobe?.mediaPlay?.let {
            // Any code other than 200 that still came with data, such as one from a TTS fetch,
            // gets the client-side fields filled in first.
            if (lastMediaResponseCode != HttpURLConnection.HTTP_OK) {
                addMediaDataClient(event = sessionStartEvent)
            }
            // The playlist flag goes only on the first track of a playlist that was not started by
            // a TTS play-init.
            if (sessionStartEvent.isPlaylistFirst && !sessionStartEvent.containsTtsPlayInit) {
                lastMediaResponse?.adobe?.mediaPlay?.put("mcs.sdk4.playlistplay", "true")
            }
            adobeRepository.trackSessionStartEvent(
                mediaEvent = sessionStartEvent,
                languageCode = appManager.siteLang ?: "en",
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                ssoId = authenticationRepository.getSsoProfileId(),
                uid = SharedPreferenceUtils.getString("uid"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                previousPageName = getMediaPreviousPage(mediaEvent),
                articleAdobe = adobe,
                mediaAdobe = lastMediaResponse?.adobe
            )
        }
    }

    /**
     * Converts player callbacks into media events. Start events refresh the media cache and every
     * other event reads it, so the events that follow a start describe the media of the last
     * start.
     */
    private suspend fun trackTtsEventSuspend(event: BeyondWordsPlayerEvent) {
        val mediaEvent: MediaEvent? = when (event) {
            is BeyondWordsPlayerEvent.PlaylistStartEvent -> {
                // Recorded before the fetch.
                previousSourceType = event.sourceType
                // Both fetch helpers already write `lastMediaResponse`. Assigning the return value
                // here also sets the cache to null when a helper throws and returns null.
                lastMediaResponse = getTtsMediaData(event)
                val adobe = lastMediaResponse?.adobe
                SessionStartEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.title,
                    adobe?.getMediaValue("mcs.sdk4.mediapublishdate"),
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.title,
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    null,
                    0,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration") ?: event.duration,
                    adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                    adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                    false,
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    false,
                    true,
                    true,
                    adobe?.getMediaValue("mcs.sdk4.pageurlevar").isNullOrEmpty(),
                    event.playInit != null && event.playInit != PlaylistPlayInit.NONE.initType,
                    event.sourceType
                )
            }
            is BeyondWordsPlayerEvent.StartEvent -> {
                // Same cache refresh for a single-article TTS start. The event's own title and
                // duration fill in when the response has none.
                lastMediaResponse = getTtsMediaData(event)
                val adobe = lastMediaResponse?.adobe
                SessionStartEvent(
                    event.articleId,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.audioTitle,
                    adobe?.getMediaValue("mcs.sdk4.mediapublishdate"),
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.audioTitle,
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    null,
                    0,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration") ?: event.duration,
                    adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                    adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                    true,
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    false,
                    true,
                    sourceType = getSourceType(event.screenMode),
                )
            }
            is BeyondWordsPlayerEvent.PlayEvent -> {
                // Play, complete, seek, pause, progress and end events all read the same cache. If
                // no start has cached data, they go out with null media fields.
                val adobe = lastMediaResponse?.adobe
                MediaPlayEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    event.currentTime.toInt(),
                    true,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    null,
                    null,
                    false,
                    true,
                )
            }
            is BeyondWordsPlayerEvent.CompletedEvent -> {
                val adobe = lastMediaResponse?.adobe
                SessionCompleteEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                    0,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    true,
                    false,
                    true,
                )
            }
            is BeyondWordsPlayerEvent.SeekEvent -> {
                // The seek end runs about a second after this seek start is sent, and
                // `trackSeekEnd` then starts another coroutine on the main thread.
                scope.launch {
                    //Ensure on seek end is send after seek start
                    delay(1000)
                    trackSeekEnd(event)
                }
                // The seek start is built at once from the cached data, with the current time as
                // both position and start time.
                val adobe = lastMediaResponse?.adobe
                SeekStartEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                    event.currentTime.toInt(),
                    event.currentTime.toInt(),
                    event.destinationTime.toInt(),
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    null,
                    null,
                    true,
                    null,
                    true
                )
            }
            is BeyondWordsPlayerEvent.PauseEvent -> {
                val adobe = lastMediaResponse?.adobe
                SessionPauseEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                    event.currentTime.toInt(),
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    null,
                    null,
                    true,
                    false,
                    true,
                )
            }
            is BeyondWordsPlayerEvent.ProgressEvent -> {
                val adobe = lastMediaResponse?.adobe
                MediaProgressEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                    event.currentTime.toInt(),
                    true,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    false,
                    true,
                    currentPlayHead = event.currentTime.toInt()
                )
            }

            is BeyondWordsPlayerEvent.EndEvent -> {
                val adobe = lastMediaResponse?.adobe
                SessionEndEvent(
                    null,
                    null,
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaid"),
                    null,
                    null,
                    adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                    adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                    adobe?.getMediaValue("mcs.sdk4.mediatype"),
                    adobe?.getMediaValue("mcs.sdk4.masrefid"),
                    adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                    0,
                    adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                    adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                    adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                    true,
                    false,
                    true
                )
            }

            is BeyondWordsPlayerEvent.CloseEvent -> {
                // Close sends no event. It only clears the remembered playlist source type.
                previousSourceType = null
                null
            }

            else -> null
        }
        // A null event, from close or from an unlisted type, skips `trackMediaEvent`, and with it
        // Lotame and the trackers.
        mediaEvent?.let {
            trackMediaEvent(it)
        }
    }

    /**
     * Sends each action to Adobe according to the type of `data`. Detail-based actions read
     * `detailAdobe`, section-based ones read `sectionAdobe`, and inbox, home, theme and game
     * actions choose through `getServer` or `getAdobe`. Inbox deletes take the server from the
     * section data, and TTS launch uses `mediaPreviousPage`. Types not listed send nothing.
     */
    private suspend fun trackAction(data: Any?, action: String) {
        when (data) {
            is MediaViewEvent -> detailAdobe?.let {
                // Media view actions are sent only while detail data exists, and are dropped
                // otherwise.
                adobeRepository.trackMediaViewAction(
                    mediaEvent = data,
                    action = action,
                    ssoId = authenticationRepository.getSsoProfileId(),
                    uid = SharedPreferenceUtils.getString("uid"),
                    profile = authenticationRepository.getSsoProfile(),
                    appManager = appManager,
                    previousPageName = previousPageName,
                    articleAdobe = it
                )
            }
            is InboxClickEvent,
            is InboxItemEvent -> adobeRepository.trackInboxClickAction(
                action = action,
                previousPageName = previousPageName,
                server = getServer()
            )
            is InboxDeleteEvent -> adobeRepository.trackInboxDeleteAction(
                numberOfMsg = data.numberOfMsg,
                server = sectionAdobe?.getPageValue("mcs.sdk4.server"),
                action = data.deleteType.eventName
            )
            is TtsLaunchEvent -> adobeRepository.trackTtsLaunchAction(
                ttsLaunchAction = action,
                playlistEntryPoint = data.event,
                uid = SharedPreferenceUtils.getString("uid"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                articleAdobe = sectionAdobe,
                previousPageName = mediaPreviousPage
            )
            is HomeActionEvent -> adobeRepository.trackHomeAction(
                action = action,
                previousPageName = previousPageName,
                server = getServer()
            )
            is TopModuleViewEvent -> {
                // View events are tracked only once per action name.
                if (!actionViewMap.contains(action)) {
                    // Sent only the first time this action name is seen since the last page
                    // change. The flag is set after the call, so a call that throws leaves it
                    // unset.
                    adobeRepository.trackHotTopicsAction(
                        action = action,
                        previousPageName = previousPageName,
                        server = sectionAdobe?.getPageValue("mcs.sdk4.server"),
                        articleAdobe = sectionAdobe,
                        mediaViewEvent = data
                    )
                    actionViewMap[action] = true
                }
            }
            is TopModuleClickEvent -> adobeRepository.trackHotTopicsClickAction(
                action = action,
                previousPageName = previousPageName,
                server = sectionAdobe?.getPageValue("mcs.sdk4.server"),
                articleAdobe = sectionAdobe,
                mediaViewEvent = data
            )
            is VerticalVideoModuleViewEvent -> {
                // Same once-per-page rule as the top module view, shared through the same map. Two
                // event types using one action name would suppress each other.
                if (!actionViewMap.contains(action)) {
                    adobeRepository.trackVerticalVideoViewAction(
                        action = action,
                        previousPageName = previousPageName,
                        articleAdobe = sectionAdobe,
                        mediaViewEvent = data,
                        server = getServer()
                    )
                    actionViewMap[action] = true
                }
            }
            is VerticalVideoModuleClickEvent -> adobeRepository.trackVerticalVideoViewMoreClickAction(
                action = action,
                previousPageName = previousPageName,
                articleAdobe = sectionAdobe,
                mediaViewEvent = data,
                server = getServer()
            )
            is AppThemeEvent -> adobeRepository.trackAppThemeAction(
                action = action,
                articleAdobe = sectionAdobe,
                previousPageName = previousPageName,
                server = getServer()
            )
            is ArticleSummaryEvent -> adobeRepository.trackArticleSummaryAction(
                action = action,
                articleAdobe = getArticleAdobeForSummaryAction(data.model),
                profile = authenticationRepository.getSsoProfile(),
                uid = SharedPreferenceUtils.getString("uid")
            )
            is DictionaryEvent -> {
                // Sent once per article. `trackArticle` clears the flag, and the summary action
                // path does not.
                if (!dictionaryInvoked) {
                    adobeRepository.trackDictionaryAction(
                        action = action,
                        articleAdobe = detailAdobe,
                        profile = authenticationRepository.getSsoProfile(),
                        uid = SharedPreferenceUtils.getString("uid")
                    )
                    // Set after the send, so all later dictionary actions on the same article are
                    // ignored until the next article view.
                    dictionaryInvoked = true
                }
            }
            is FastActionEvent,
            is FastStartEvent -> adobeRepository.trackFastAction(
                action = action,
                articleAdobe = detailAdobe
            )
            is FastProgressEvent -> adobeRepository.trackFastProgressAction(
                action = action,
                articleAdobe = sectionAdobe,
                profile = authenticationRepository.getSsoProfile(),
                uid = SharedPreferenceUtils.getString("uid")
            )
            is FastCategoryToggleEvent -> adobeRepository.trackFastCategoryToggleAction(
                action = action,
                articleAdobe = detailAdobe,
                profile = authenticationRepository.getSsoProfile(),
                uid = SharedPreferenceUtils.getString("uid")
            )
            is GameLifecycleEvent -> adobeRepository.trackGameLifecycleAction(
                action = action,
                previousPageName = previousPageName,
                articleAdobe = getAdobe(),
                profile = authenticationRepository.getSsoProfile(),
                uid = SharedPreferenceUtils.getString("uid"),
                appManager = appManager,
                event = data
            )
        }
    }
}

package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.getPropertyName
import com.valnedor.sg.channel8news.utils.logException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

class AnalyticsManagerImpl @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val adobeRepository: AdobeRepositoryImpl,
    private val lotameRepository: LotameRepositoryImpl,
    private val appManager: AppManager,
    private val algoliaRepository: AlgoliaRepository,
    private val authenticationRepository: AuthenticationRepository
) : AnalyticsManager {
    private var detailAdobeArticleId: String? = null
    private var detailAdobe: Adobe? = null
    private var sectionAdobe: Adobe? = null
    private var isFromInbox = false
    private var previousSourceType: String? = null

    init {
        // The uid is requested once, with whatever SSO profile id is current when this manager is
        // built.
        analyticsRepository.get360Uid(authenticationRepository.ssoProfileId)
    }

    companion object {
        const val DARK_MODE = "dark mode"
        const val DEFAULT_PAGE_NAME = "sg:examplenews:mobileandroidphone:default"
        const val DEFAULT_LANGUAGE_CODE = "en"
        /**
         * Delay in milliseconds, 3000 ms being three seconds, for starting shorts analytics.
         */
        private const val SHORTS_ANALYTICS_START_DELAY_MS = 3000L
    }

    private val actionViewMap = HashMap<String, Boolean>()

    private val trackers = arrayListOf<Tracker>()

    private val latestResponse = mutableMapOf<String, Int>()
    private var lastMediaResponseCode = 0
    private var lastMediaResponse: AdobeResponse? = null
    private var lastMediaId: Int? = null
    private var lastShortsPageResponse: AdobeResponse? = null
    private var lastShortsId: String? = null
    private var dictionaryInvoked = false
    var previousPageName: String = "NA"
    var mediaPreviousPage: String = "NA"
    private var _previousPath: String = ""
    private var _previousUuid: String = ""
    private var isLogOut: Boolean? = null
    private var prevSsoId: String = ""

    private val shortsSessionState = ShortsSessionState<ShortsAnalyticsResult>()

    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            logException(throwable.message)
        }

    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in this scope, and the
     * handler logs failures that would otherwise go uncaught.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)
    private val shortsMutex = Mutex()
    private val mediaMutex = Mutex()
    private var startJob: Job? = null

    private fun addMediaDataClient(event: SessionStartEvent) {
        val propertyName = event.sourceType?.getPropertyName() ?: ""
        // Every put is skipped when lastMediaResponse, its adobe block or mediaPlay is null, and a
        // missing mediaId is sent as an empty string.
        lastMediaResponse?.adobe?.mediaPlay?.apply {
            put("mcs.sdk4.mediaid", event.mediaId ?: "")
            put("mcs.sdk4.mediainfo", getMediaInfo(event.mediaId ?: "", propertyName))
            put("mcs.sdk4.mediatitle", getMediaTitle(event, propertyName))
        }
        // The TTS flag is checked before mediaType, so a TTS event is tagged with the
        // BeyondWordsPlayer player even when its mediaType is "Podcast".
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
                // Any other mediaType, including null, is reported as the brightcove player.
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
     * Shorts data is written into the same lastMediaResponse as regular media and always uses the
     * brightcove player.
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

    suspend private fun fetchArticleAnalyticsData(
        id: Int,
        siteLang: String,
        path: String,
        site: String
    ): AdobeResponse? {
        // The marker is set before the request starts, so it is recorded even when the fetch
        // fails.
        latestResponse["key_analytics_latest"] = 1
        // The repository call runs on the IO dispatcher whatever thread the caller is on.
        return withContext(Dispatchers.IO) {
            try {
                val result = analyticsRepository.getDetailAnalytics(id, siteLang, path, site)
                // The ad-safety value is stored only when the response carries data, and that data
                // is the result; otherwise the result is null.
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

    suspend private fun fetchHoroscopeAnalyticsData(
        id: Int,
        siteLang: String,
        path: String,
        uuid: String
    ): AdobeResponse? {
        // The path is recorded before the request, so it changes even when the fetch fails or
        // returns no data.
        _previousPath = path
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

}

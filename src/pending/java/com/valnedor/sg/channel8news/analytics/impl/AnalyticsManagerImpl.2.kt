package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AnalyticsManagerImpl(
    private val analyticsRepository: AnalyticsRepository,
    val appManager: AppManager
): AnalyticsManager {

    private val latestResponse: MutableMap<String, Int> = mutableMapOf()
    private var _previousPath = ""

    private var lastMediaId: Int? = null
    var lastMediaResponse: AdobeResponse? = null
    var lastMediaResponseCode = 0

    private val mediaMutex = Mutex()

    private suspend fun fetchLiveStreamLandingAnalyticsData(
        siteLang: String,
        path: String,
        id: Int
    ): AdobeResponse? {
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
                    // Stored only when data is present. On a 429 or a failure the previously
                    // stored value is left unchanged.
                    analyticsRepository.storeAdSafetyValueInPreference(it.adSafetyContext)
                }

                lastMediaResponse = data
                // The status code is kept alongside the null data, so a reader can tell throttling
                // apart from an empty response.
                lastMediaResponseCode = resource.code

                data

            } catch (error: Throwable) {
                // Any failure is logged and returned as null rather than thrown.
                logException(error.message)
                null
            }
        }
    }

    private suspend fun fetchMediaAnalytics(
        id: Int,
        path: String,
        site: String,
        nid: String?,
        forceRefresh: Boolean = false
    ): AdobeResponse? {
        // Fast path without the lock. A cached response is reused only for the same id and when it
        // is non-null, so a throttled or empty result is always fetched again.
        if (!forceRefresh && lastMediaId == id && lastMediaResponse != null) {
            return lastMediaResponse
        }

        // Serialises media fetches. A caller that waited for the lock re-checks the cache below
        // and reuses the result the previous holder stored, instead of fetching again.
        return mediaMutex.withLock {
            // DoubleCheck re-evaluation after acquiring lock
            if (!forceRefresh && lastMediaId == id && lastMediaResponse != null) {
                return@withLock lastMediaResponse
            }

            try {
                val resource = withContext(Dispatchers.IO) {
                    // Falls back to "en" when no site language is set.
                    val language = appManager.siteLang ?: "en"
                    analyticsRepository.getMediaAnalyticsData(
                        id,
                        language,
                        path,
                        site,
                        nid
                    )
                }

                var data  : AdobeResponse? = null
                // 429 (too many requests) yields no data
                if(resource.code != 429){
                    data  = resource.availableData

                }
                 // The id is recorded even when data is null. The cache checks also need a
                 // non-null response, so a null result is never served from cache.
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

    private suspend fun fetchPageAnalyticsData(
        siteLang: String,
        path: String,
        screenMode: String,
        uuid: String? = null
    ): AdobeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                // Cleared before the request, so a failed or empty page response leaves no earlier
                // safety value in place.
                analyticsRepository.clearSafetyContextValue()
                latestResponse["key_analytics_latest"] = 2

                val currentState = path
                _previousPath = currentState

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




    suspend fun fetchTtsAnalyticsData(
        id: String,
        nid: String,
        playlist: String,
        siteLang: String,
        sourceType: String,
        path: String,
        playInit: String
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

                val cleanResponse: AdobeResponse? = if (response.code == 429) {
                    null
                } else {
                    response.availableData
                }

                // Writes the same fields the media fetch caches, but without taking the mutex or
                // updating lastMediaId.
                lastMediaResponse = cleanResponse
                lastMediaResponseCode = response.code
                cleanResponse
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
    }



}

package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getSourceType
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsManagerImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val algoliaRepository: AlgoliaRepository,
    val appManager: AppManager
) : AnalyticsManager {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope and the other launches, and
     * all work starts on the IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val trackers = arrayListOf<Tracker>()
    var detailAdobe: Adobe? = null
    private var sectionAdobe: Adobe? = null

    private var lastMediaResponse: AdobeResponse? = null
    private var lastMediaResponseCode: Int = 0
    var previousPageName: String? = null

    companion object

    data class ShortsAnalyticsResult(
        val response: AdobeResponse?,
        val responseCode: Int
    )


    /**
     * When the fetch yields nothing, sectionAdobe and the saved title stay as they were.
     */
    override fun triggerSectionMediaDetail(id: Int) {
        scope.launchSafely {
            fetchLiveStreamLandingAnalyticsData(
                siteLang = appManager.siteLang ?: "en",
                path = previousPageName,
                id = id
            )?.let { response ->
                sectionAdobe = response.adobe
                // Stores the section media title only when a pageview map exists, and writes "NA"
                // when that map has no title key.
                sectionAdobe?.pageview?.let { pageview -> SharedPreferenceUtils.saveString("mcs.sdk4.mediatitle", pageview.get("mcs.sdk4.mediatitle") ?: "NA") }
            }
        }
    }

    override fun updateAlgoliaToken() {
        algoliaRepository.notifyUserTokenInsights()
    }

    private suspend fun fetchTtsAnalyticsData(
        id: String, nid: String,
        siteLang: String, sourceType: String, path: String
    ) = withContext(Dispatchers.IO) {

        var adobe: AdobeResponse? = null
        try {
            val resource = analyticsRepository.getTtsAnalyticsData(id, nid, siteLang, sourceType, path)
            // A rate-limited (429) response yields no data
            adobe = if (resource.code == 429) {
                null
            } else {
                resource.availableData
            }
            // On a 429 this records a null response alongside the 429 code, but if the call
            // throws, both cached fields keep their earlier values.
            lastMediaResponse = adobe
            lastMediaResponseCode = resource.code
        } catch (e: Exception) {
            logException(e.message)
        }

        // Null on a 429, on an exception, or when the resource has no data.
        return@withContext adobe
    }

    override fun trackAction(action: String, data: Any) {
        // Trackers receive actions on the IO scope, while trackMediaEvent calls them on the
        // caller's thread.
        scope.launch {
            trackers.forEach {
                it.trackAction(action, data)
            }
        }
    }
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

    override fun trackShortsMediaEvent(mediaEvent: MediaEvent) {
        trackShortsMediaEvent(
            mediaEvent,
            null
        )
    }

    override fun trackMediaEvent(mediaEvent: MediaEvent?, previousPage: String) {
        trackers.forEach {
            it.trackMediaEvent(mediaEvent, previousPage)
        }
    }

}

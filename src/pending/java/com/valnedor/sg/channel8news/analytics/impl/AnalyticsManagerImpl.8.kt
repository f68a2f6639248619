package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsManagerImpl(
    private val adobeRepository: AdobeRepositoryImpl,
    private val lotameRepository: LotameRepositoryImpl,
    private val appManager: AppManager,
    private val authenticationRepository: AuthenticationRepository,
    private val trackers: ArrayList<Tracker>
) : AnalyticsManager {

    // ── Adobe / Lotame fields ─────────────────────────────────────────────

    private var sectionAdobe: Adobe? = null
    private var previousPageName: String? = null
    private var mediaPreviousPage: String? = null
    private var _previousPath: String? = null
    private var _previousUuid: String? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun trackHoroscopePage(id: Int, path: String, uuid: String?) {
        // While "went_to_background" is set, nothing is tracked and _previousPath is not updated,
        // so the same page is not treated as a duplicate afterwards.
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }
        // This path is shared with trackPage's check, so a later trackPage call with this path and
        // an unchanged uuid is skipped.
        _previousPath = path

        scope.launchSafely {
            // Falls back to "en" when no site language is set.
            val siteLang = appManager.getSiteLang() ?: "en"
            val response = fetchHoroscopeAnalyticsData(
                id = id,
                siteLang = siteLang,
                path = path,
                uuid = uuid
            )

            response?.let { it ->
                it.lotame?.let { lotameRepository.trackHoroscopeEvent(id, it) }
                // getAndResetIsFromInbox clears the flag, so only the first page view after it is
                // set reports it.
                previousPageName = adobeRepository.trackHoroscopePageViewEvent(
                    adobe = it.adobe,
                    previousPage = previousPageName,
                    lotameID = SharedPreferenceUtils.getString("lotame_id"),
                    uuid = SharedPreferenceUtils.getString("uid"),
                    ssoProfile = authenticationRepository.getSsoProfile(),
                    appManager = appManager,
                    isFromAppLink = getAndResetIsFromInbox()
                )
            }
        }
    }

    override fun trackLiveStreamDetails(path: String, id: Int, uuid: String) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }
        // Only the path is recorded, not the uuid, and this method has no duplicate check of its
        // own.
        _previousPath = path

        scope.launchSafely {
            val siteLang = appManager.getSiteLang() ?: "en"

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

                // isFromAppLink is fixed to false here, and the inbox flag is not consumed, so the
                // next page view can still report it.
                previousPageName = adobeRepository.trackPageViewEvent(
                    adobe = response.adobe,
                    previousPage = previousPageName,
                    lotameID = SharedPreferenceUtils.getString("lotame_id"),
                    uuid = SharedPreferenceUtils.getString("uid"),
                    ssoProfile = authenticationRepository.getSsoProfile(),
                    appManager = appManager,
                    path = path,
                    screenMode = "light",
                    isFromAppLink = false
                )

                // The latest page's Adobe data is kept after the page view has been sent.
                sectionAdobe = response.adobe
            }
        }
    }

    override suspend fun trackMediaEvent(mediaEvent: MediaEvent?) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }

        when (mediaEvent) {
            is SessionStartEvent -> {
                // Session start is tracked on the IO dispatcher, and this function suspends until
                // it finishes.
                withContext(Dispatchers.IO) {
                    trackSessionStart(mediaEvent, this@AnalyticsManagerImpl)
                }
            }
            // A null mediaEvent also matches "!is MediaViewEvent", so the Adobe repository
            // receives null. MediaViewEvent is never sent to Adobe here, and SessionStartEvent
            // goes through trackSessionStart instead.
            !is MediaViewEvent -> adobeRepository.trackMediaEvent(mediaEvent)
        }
        lotameRepository.trackMediaEvent(mediaEvent, "${appManager.getSiteLang() ?: "en"}")
        // Reads previousPageName at call time, which an IO coroutine from a page-view call may
        // still be about to change.
        trackMediaEvent(mediaEvent, previousPage = previousPageName)
    }

    override fun trackMixPanelEvents(eventName: String, eventMap: Map<String, Map<String, Any>>) {
        // Every tracker receives the event, in list order.
        trackers.forEach { tracker ->
            tracker.trackMixPanelEvents(eventName, eventMap)
        }
    }

    override fun trackPage(
        path: String,
        screenMode: String,
        uuid: String?,
        inboxCount: Int,
        internalId: String?
    ) {
        // A page view fires only when the path or uuid differs from the last one. Both are stored
        // synchronously, before the coroutine starts, so a repeat call made while the first fetch
        // is still running is dropped too.
        if (path != _previousPath || uuid != _previousUuid) {
            resetActionMapTracker()
            _previousPath = path
            _previousUuid = uuid
            scope.launchSafely {
                val siteLang = appManager.getSiteLang() ?: "en"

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
                    // Capture the old page name before the next line overwrites previousPageName;
                    // swapping these two lines would make mediaPreviousPage equal the current
                    // page.
                    mediaPreviousPage = previousPageName
                    // The value returned here becomes the previous page for the next tracked view.
                    previousPageName = adobeRepository.trackPageViewEvent(
                        adobe = response.adobe,
                        previousPage = previousPageName,
                        lotameID = if (path.equals(other = "/home", ignoreCase = true)) {
                            lotameRepository.getLotameId()
                        } else {
                            SharedPreferenceUtils.getString("lotame_id")
                        },
                        uuid = SharedPreferenceUtils.getString("uid"),
                        ssoProfile = authenticationRepository.getSsoProfile(),
                        appManager = appManager,
                        path = path,
                        screenMode = screenMode,
                        inboxCount = inboxCount,
                        isFromAppLink = getAndResetIsFromInbox()
                    )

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

    override fun trackShortsPage(id: String, path: String, sourceType: String) {
        if (SharedPreferenceUtils.getBoolean(
                "went_to_background", false
            )
        ) {
            return
        }

        // Shorts pages are deduplicated on path alone; _previousUuid is left untouched.
        if (path != _previousPath) {
            resetActionMapTracker()
            _previousPath = path

            scope.launchSafely {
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
                    previousPageName = adobeRepository.trackDetailEvent(
                        adobe = response.adobe,
                        previousPage = previousPageName,
                        lotameID = if (path.equals("/home", ignoreCase = true)) {
                            lotameRepository.getLotameId()
                        } else {
                            SharedPreferenceUtils.getString("lotame_id")
                        },
                        uuid = authenticationRepository.getSsoProfileId(),
                        appManager = appManager,
                        isSponsored = false,
                        ssoProfile = authenticationRepository.getSsoProfile()
                    )
                }
            }
        }
    }

    override fun trackTtsEvent(event: BeyondWordsPlayerEvent) {
        // Runs on the main thread, and starts without dispatching when the caller is already on
        // it.
        scope.launch(Dispatchers.Main.immediate) {
            trackTtsEventSuspend(event, this@AnalyticsManagerImpl)
        }
    }

    override fun trackVideoAd(videoDetailEvent: VideoEvent?) {
        trackers.forEach { tracker ->
            tracker.trackVideoAd(videoDetailEvent)
        }
    }

    override fun trackVideoEvent(videoEvent: VideoEvent?) {
        var updatedEvent = videoEvent

        // Override Adobe Media data for every type except SHORT_VIDEO
        if (updatedEvent?.type != VideoType.SHORT_VIDEO) {
            // A null event has a null type, which differs from SHORT_VIDEO, so null is passed in
            // here as well.
            updatedEvent = overrideAdobeMediaData(updatedEvent)
        }

        trackers.forEach { tracker ->
            tracker.trackVideoEvent(updatedEvent)
        }
    }

}

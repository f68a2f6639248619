package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.adobe.ContextDataKey
import com.valnedor.sg.channel8news.analytics.adobe.FastLaunch
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.analytics.domain.AdMediaEvent
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getSiteFromScreenMode
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("unused")
class AnalyticsManagerImpl(
    private val appManager: AppManager,
    private val authenticationRepository: AuthenticationRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val lotameRepository: LotameRepositoryImpl,
    private val adobeRepository: AdobeRepositoryImpl,
    private val algoliaRepository: AlgoliaRepository,
) : AnalyticsManager {
    var detailAdobe: Adobe? = null
    private var detailAdobeArticleId: String? = null
    var dictionaryInvoked: Boolean = false
    private var isFromInbox: Boolean = false
    private var isLogOut: Boolean? = null
    var sectionAdobe: Adobe? = null
    private val trackers: ArrayList<Tracker> = arrayListOf()
    var mediaPreviousPage: String? = null
    private var _previousPath: String? = null
    private var _previousUuid: String? = null
    private var prevSsoId: String? = null
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun getCurrentPath(): String? = sectionAdobe?.getPageValue("mcs.sdk4.custompagename")

    override fun getPreviousPath(): String? = _previousPath

    var previousPageName: String? = null

    override fun getSavedAdobeResponse(fromArticle: Boolean): Adobe? =
        if (fromArticle) detailAdobe else sectionAdobe

    /**
     * Blank values fall back to the default before cleaning, but a null value stays null. After
     * trimming, every run of characters outside letters, digits, underscore and -.*~@+/: is
     * dropped, and the result is capped at 250 characters. For example, " sg:8world news " becomes
     * "sg:8worldnews".
     */
    override fun getSiteSection(): String? =
        sectionAdobe?.getPageValue(ContextDataKey.SITE_SECTION)
            ?.ifBlank { "sg:8world:mobileandroidphone" }
            ?.trim()
            ?.replace("[^-\\w.*~@+/:]{1,255}".toRegex(), "")
            ?.take(250)

    /**
     * Tracking runs off the main thread, and any Exception from the block ends that job quietly.
     * Nothing that comes after the throwing call gets tracked.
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

    override fun notifyQueryId(queryId: String) {
        algoliaRepository.notifyQueryId(queryId)
    }

    override fun resetPreviousPath() {
        // Empty strings rather than null, so a later null uuid still counts as a change.
        _previousPath = ""
        _previousUuid = ""
    }

    override fun sendSearchAnalytics(algoliaHits: AlgoliaHits) {
        algoliaRepository.performHitTracker(algoliaHits)
    }

    override fun setIsFromInbox(isFromInbox: Boolean) {
        this.isFromInbox = isFromInbox
    }

    override fun syncMeIdService(isLogout: Boolean) {
        //Check if the sso is changed or logout is called or not.
        val newSsoId = authenticationRepository.getSSOId()
        // isLogOut starts as null, so the first call always gets through. After that, a call is
        // skipped only when both the SSO id and the logout flag match the last recorded pair.
        if (prevSsoId == newSsoId && isLogOut == isLogout) {
            return
        }
        // The recorded pair is updated only once this coroutine runs. A second call made before
        // then is compared against the older pair.
        scope.launchSafely {
            prevSsoId = newSsoId
            isLogOut = isLogout
            analyticsRepository.get360Uid(authenticationRepository.getSSOId(), isLogout)
        }
    }

    override fun trackAction(
        action: String,
        mapValues: Any,
        profile: Profile,
        ssoId: String,
        uid: String?
    ) {
        adobeRepository.trackAction(
            value = action,
            previousPageName = previousPageName,
            environment = getServer(),
            encryptedSsoId = uid,
            profile = profile,
            appManager = appManager,
            adobe = getAdobe()
        )
    }

    override fun trackActivityWentToBackground() {
        trackers.forEach { it.trackActivityWentToBackground() }
    }

    override fun trackActivityWentToForeground() {
        trackers.forEach { it.trackActivityWentToForeground() }
    }

    override fun trackAdsMediaEvent(mediaEvent: AdMediaEvent) {
        adobeRepository.trackAdsMediaEvent(mediaEvent = mediaEvent)
    }

    override fun trackArticle(article: Article) {
        // dont track on article if came from background, track only on foreground screens
        if (SharedPreferenceUtils.getBoolean("went_to_background", false)) {
            return
        }
        // Clear the previous article's state before the fetch starts. Until the response arrives,
        // detailAdobe is null rather than holding stale data from the previous article.
        dictionaryInvoked = false
        detailAdobe = null
        detailAdobeArticleId = article.id
        analyticsRepository.clearSafetyContextValue()
        // Set synchronously, so the path changes even if the fetch later fails.
        _previousPath = getPathFromUrl(article.absoluteUrl)
        article.absoluteUrl.let { url ->
            scope.launchSafely {
                // A non-numeric article id throws here. launchSafely catches it, so that article
                // sends no Lotame or Adobe event.
                fetchArticleAnalyticsData(
                    id = article.id.toInt(),
                    siteLang = appManager.getSiteLang() ?: "en",
                    path = getPathFromUrl(url),
                    site = article.screenMode?.getSiteFromScreenMode() ?: "8world"
                )?.let { response ->
                    response.lotame?.let { lotame ->
                        lotameRepository.trackArticleEvent(
                            articleId = article.id,
                            lotameResponse = lotame
                        )
                    }
                    // Keep the page name from before this view, then replace it with the name
                    // trackDetailEvent returns.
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
                    detailAdobe = response.adobe
                    detailAdobeArticleId = article.id
                }
            }
        }
    }

    override fun trackAuthorPage(author: Author, path: String) {
        // Author pages reuse the article pipeline. The fixed "light" screen mode decides the site.
        trackArticle(
            Article(
                id = author.id,
                absoluteUrl = path,
                screenMode = "light",
                uuid = author.uuid
            )
        )
    }

    override fun trackFastPage(shortForm: ShortForm, openType: FastLaunch) {
        val path = getPathFromUrl(shortForm.shortFormUrl)
        // Consecutive opens of the same short-form path are tracked once. The path is recorded
        // before the fetch, so a failed fetch is not retried for that path.
        if (path == _previousPath) {
            return
        }
        _previousPath = path
        val site = shortForm.screenMode.getSiteFromScreenMode()
        scope.launchSafely {
            val data = fetchFastAnalyticsData(
                id = shortForm.nid?.toIntOrNull() ?: 0,
                siteLang = appManager.getSiteLang() ?: "en",
                path = path,
                site = site
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackArticleEvent(
                    articleId = shortForm.nid ?: "",
                    lotameResponse = lotame
                )
            }

            previousPageName = adobeRepository.trackFastPageEvent(
                adobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                appManager = appManager,
                profile = authenticationRepository.getSsoProfile(),
                from = openType.internalId,
                site = site
            )
            // Unlike the article and game flows, this runs after the page name is replaced, so
            // both fields hold the new name.
            mediaPreviousPage = previousPageName
            detailAdobe = data.adobe
        }
    }

    override fun trackFastProgressPage(screenMode: String) {
        // Fixed path with no duplicate check, so every call is tracked.
        val path = "/fast/progress-card"
        _previousPath = path

        scope.launchSafely {
            val data = fetchPageAnalyticsData(
                siteLang = appManager.getSiteLang() ?: "en",
                path = path,
                screenMode = screenMode
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackPageEvent(lotameResponse = lotame)
            }

            previousPageName = adobeRepository.trackFastPageEvent(
                adobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                appManager = appManager,
                profile = authenticationRepository.getSsoProfile(),
                from = FastLaunch.NONE.internalId,
                site = screenMode.getSiteFromScreenMode()
            )
            mediaPreviousPage = previousPageName
            // Stored as section data, so getCurrentPath and getSiteSection read from this
            // response.
            sectionAdobe = data.adobe
        }
    }

    override fun trackGamePage(
        path: String,
        screenMode: String,
        gameName: String?,
        uuid: String?
    ) {
        // A game page is skipped only when both path and uuid match the previous call. After
        // resetPreviousPath both are "", so a null uuid never matches.
        if (path == _previousPath && uuid == _previousUuid) {
            return
        }
        resetActionMapTracker()
        _previousPath = path
        _previousUuid = uuid
        val actionMap: Map<String, String> = when {
            // A blank or missing game name sends no gamename key.
            gameName.isNullOrBlank() -> emptyMap()
            else -> mapOf("mcs.sdk4.gamename" to gameName)
        }
        scope.launchSafely {
            val data = fetchPageAnalyticsData(
                siteLang = appManager.getSiteLang() ?: "en",
                path = path,
                screenMode = screenMode,
                uuid = uuid,
            ) ?: return@launchSafely
            data.lotame?.let { lotame ->
                lotameRepository.trackPageEvent(lotameResponse = lotame)
            }

            mediaPreviousPage = previousPageName
            previousPageName = adobeRepository.trackPageViewEvent(
                adobe = data.adobe,
                previousPageName = previousPageName,
                lotameId = SharedPreferenceUtils.getString("lotame_id"),
                uid = SharedPreferenceUtils.getString("uid"),
                profile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                path = path,
                screenMode = screenMode,
                0,
                false,
                actionMap = actionMap,
            )
            sectionAdobe = data.adobe
        }
    }
}

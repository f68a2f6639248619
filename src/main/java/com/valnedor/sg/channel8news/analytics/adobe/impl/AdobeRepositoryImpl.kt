/*
 * Builds analytics context-data maps and sends them to the Adobe mobile SDK as tracked actions,
 * page-view track events and media-tracker sessions. Each public track method fills a fresh string
 * map from the Adobe page or media values it is given. It then adds shared user fields through
 * getClientContextData or addLoginData and hands the map to MobileCore. Regular player sessions
 * live in trackerMap, keyed by media id: an entry is created on session start and removed on
 * session end. Short-form video instead reuses one shortsMediaTracker, which is swapped for a new
 * tracker after each session ends. The advertising id is looked up on the IO dispatcher, either
 * fresh for each page view or action, or from a cache filled in the background for media sessions.
 */
package com.valnedor.sg.channel8news.analytics.adobe.impl

import android.content.Context
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.valnedor.sg.channel8news.analytics.adobe.ContextDataKey
import com.valnedor.sg.channel8news.analytics.domain.AdBreakCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdBreakStartEvent
import com.valnedor.sg.channel8news.analytics.domain.AdCompleteEvent
import com.valnedor.sg.channel8news.analytics.domain.AdMediaEvent
import com.valnedor.sg.channel8news.analytics.domain.AdPauseEvent
import com.valnedor.sg.channel8news.analytics.domain.AdPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.AdSkipEvent
import com.valnedor.sg.channel8news.analytics.domain.AdStartEvent
import com.valnedor.sg.channel8news.analytics.event.getAppThemeActionName
import com.valnedor.sg.channel8news.analytics.event.getAppThemeMode
import com.valnedor.sg.channel8news.analytics.event.TopModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleViewEvent
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.MediaCloseEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.ENTLIFE_CATEGORIES
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.generateNAString
import com.valnedor.sg.channel8news.utils.getDouble
import com.valnedor.sg.channel8news.utils.getPropertyName
import com.valnedor.sg.channel8news.utils.isNewUser
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import com.adobe.marketing.mobile.media.internal.AdBreakInfo
import com.adobe.marketing.mobile.media.internal.AdInfo
import com.adobe.marketing.mobile.services.Log as AdobeLogger
import unnamed.GameLifecycleEvent

/**
 * There is one injected instance, so trackerMap, the shorts tracker and the cached advertising id
 * are shared by all callers. The context is used for the SDK config check and the advertising-id
 * lookup.
 */
@Singleton
class AdobeRepositoryImpl @Inject constructor(
    val context: Context,
) {

    /**
     * Active regular trackers keyed by media id, with a null id stored under the empty string.
     * Entries are added only in trackSessionStart and removed only in trackSessionEnd, so events
     * for an id with no started session find no tracker and do nothing.
     */
    private val trackerMap = ConcurrentHashMap<String, MediaTracker>()
    /**
     * Serialises session start and session end across all media ids, so a getOrPut-then-start
     * cannot interleave with an end-and-remove.
     */
    private val trackerStartLock = Any()
    /**
     * Guards every read and replacement of shortsMediaTracker.
     */
    private val shortsTrackerLock = Any()
    /**
     * Set by compareAndSet in cacheAdvertisingIdAsync so that at most one background lookup runs
     * at a time. It is cleared in a finally block even if the lookup throws.
     */
    private val advertisingIdLookupInProgress = AtomicBoolean(false)
    /**
     * A single tracker reused for all short-form video. It is replaced with a new one, under
     * shortsTrackerLock, after each shorts session end or complete.
     */
    private var shortsMediaTracker: MediaTracker = Media.createTracker()
    /**
     * Written from an IO coroutine and read on callers' threads when media sessions start. It
     * stays null when the lookup fails or returns blank, so a later session start tries again.
     */
    @Volatile
    private var cachedAdvertisingId: String? = null

    /**
     * The launch type picks the rule: for "article" only the article's screen mode counts, and a
     * null article gives false; "astrology" is always true; any other type checks the flag and the
     * path. For example, path "a/vibes/x" with false, a null article and "others" gives true,
     * because the path contains "vibes".
     */
    private fun isEntLife(
        path: String,
        isEntLife: Boolean,
        article: Article?,
        inboxLaunchType: String,
    ): Boolean {
        return when (inboxLaunchType) {
            "article" -> article?.let { isEntLife(it) } ?: false
            "astrology" -> true
            else -> isEntLife(path, isEntLife)
        }
    }

    /**
     * True when the dark flag is set, or when the path contains any ENTLIFE_CATEGORIES entry or
     * one of the three literal words. Matching is by case-sensitive substring, so "Lifestyle" with
     * a capital letter does not match the literal.
     */
    private fun isEntLife(path: String, isEntLife: Boolean): Boolean {
        return isEntLife || path.isEntLifeCategory() ||
                path.contains("entertainment") ||
                path.contains("vibes") ||
                path.contains("lifestyle")
    }

    /**
     * An article counts only when its screenMode is exactly "dark".
     */
    private fun isEntLife(article: Article): Boolean = article.screenMode == "dark"

    /**
     * Substring match against every category; an empty category list gives false.
     */
    private fun String.isEntLifeCategory(): Boolean {
        return ENTLIFE_CATEGORIES.any { category -> contains(category) }
    }


    /**
     * Starts the advertising-id lookup at construction, so that media session starts, which read
     * only the cache, can include the id sooner.
     */
    init {
        cacheAdvertisingIdAsync()
    }

    /**
     * Writes the action name, page name and server, with a null server becoming "NA". It then
     * copies site section, site and division from articleAdobe's page values, each "NA" when
     * articleAdobe or the value is missing. Callers add keys such as appmode on top afterwards.
     */
    private fun putDefaultActionContextData(
        action: String,
        previousPageName: String,
        server: String?,
        articleAdobe: Adobe?,
        contextData: MutableMap<String, String>,
    ) {
        contextData.apply {
            this["mcs.sdk4.actionname"] = action
            this["mcs.sdk4.custompagename"] = previousPageName
            this["mcs.sdk4.server"] = server ?: "NA"
            addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, this)
            addFromAdobe("mcs.sdk4.site", articleAdobe, this)
            addFromAdobe("mcs.sdk4.division", articleAdobe, this)
        }
    }

    /**
     * Copies one page value under the same key. The key is always written, falling back to "NA"
     * when articleAdobe is null or getPageValue returns null.
     */
    private fun addFromAdobe(
        key: String,
        articleAdobe: Adobe?,
        contextData: MutableMap<String, String>,
    ) {
        contextData[key] = articleAdobe?.getPageValue(key) ?: "NA"
    }

    /**
     * Sends a photo-viewer action. Photo media fields go in first, then the shared client fields;
     * then an IO coroutine fetches a fresh advertising id rather than the cached one and sends.
     * Because sending waits for that lookup, the action reaches MobileCore after this method has
     * returned.
     */
    fun trackMediaViewAction(
        mediaEvent: MediaViewEvent,
        action: String,
        ssoId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        previousPageName: String,
        articleAdobe: Adobe,
    ) {
        val contextData = mutableMapOf<String, String>()
        // A null position reads the first carousel entry.
        val position = mediaEvent.currentPosition ?: 0
        // Used only to derive appmode inside getClientContextData; previousPageName fills the
        // previouspage key.
        val customPageName = articleAdobe.getPageValue("mcs.sdk4.custompagename")

        getPhotoMediaData(contextData, articleAdobe, position, mediaEvent)
        getClientContextData(
            contextData,
            profile,
            previousPageName,
            appManager,
            uid,
            ssoId,
            customPageName
        )

        // contextData is local and not touched again after the launch, so the coroutine is its
        // only user.
        CoroutineScope(Dispatchers.IO).launch {
            val advertisingId = getAdvertisingIdAsync().await()
            if (!advertisingId.isNullOrBlank()) {
                contextData["mcs.sdk4.mobiledeviceid"] = advertisingId
            }
            MobileCore.trackAction(action, contextData)
        }
    }

    /**
     * Fills media fields in three layers. First comes the article's mediaPlay map, or client-built
     * fallback values when it is null. Next, the carousel entry at position overwrites matching
     * keys. Last, when the page view is flagged as an error, the client fallback is written again
     * and overwrites both. For example, with three photos and position 1, the second photo's map
     * is merged over mediaPlay.
     */
    private fun getPhotoMediaData(
        contextData: MutableMap<String, String>,
        articleAdobe: Adobe,
        position: Int,
        mediaEvent: MediaViewEvent,
    ) {
        val carouselImages = (articleAdobe.photos ?: emptyList())
        articleAdobe.mediaPlay?.let { contextData.putAll(it) } ?: getPhotoMediaDataFromClient(
            contextData,
            mediaEvent
        )

        // Positions at or past the list size add nothing, and a null entry adds an empty map.
        if (position < carouselImages.size) {
            contextData.putAll(carouselImages[position] ?: emptyMap())
        }

        if (articleAdobe.isPageViewError()) {
            getPhotoMediaDataFromClient(contextData, mediaEvent)
        }
    }

    /**
     * Builds fallback media fields from the event itself, each prefixed with the property name
     * derived from the event's screen mode. mediatype is always "errorMedia" and photoview is
     * always "true". It returns the same map for chaining, but the callers here ignore the result.
     */
    private fun getPhotoMediaDataFromClient(
        contextData: MutableMap<String, String>,
        mediaEvent: MediaViewEvent,
    ) = contextData.apply {
        this["mcs.sdk4.mediaid"] = mediaEvent.mediaId ?: "NA"
        this["mcs.sdk4.mediainfo"] = getMediaEventInfo(mediaEvent)
        this["mcs.sdk4.mediatitle"] = getMediaEventTitle(mediaEvent)
        this["mcs.sdk4.mediaplayer"] = getMediaEventMediaPlayer(mediaEvent, "photoviewer")
        this["mcs.sdk4.photoview"] = "true"
        this["mcs.sdk4.mediatype"] = "errorMedia"
    }

    /**
     * Joins the property name, a colon, the media id or "NA", and the output of
     * generateNAString(12), in that order.
     */
    private fun getMediaEventInfo(mediaEvent: MediaViewEvent): String {
        val propertyName = mediaEvent.screenMode.orEmpty().getPropertyName()
        return "$propertyName:${mediaEvent.mediaId ?: "NA"}${generateNAString(12)}"
    }

    /**
     * The property name and the title joined by an underscore, with the title "NA" when null.
     */
    private fun getMediaEventTitle(mediaEvent: MediaViewEvent) =
        "${mediaEvent.screenMode.orEmpty().getPropertyName()}_${mediaEvent.mediaTitle ?: "NA"}"

    /**
     * The property name, a fixed device segment and the player name joined by underscores;
     * playerName defaults to photoviewer.
     */
    private fun getMediaEventMediaPlayer(mediaEvent: MediaViewEvent, playerName: String = "photoviewer") =
        "${mediaEvent.screenMode.orEmpty().getPropertyName()}_mobileandroidphone_$playerName"

    /**
     * Adds the inbox count only for the two inbox-tab page uuids. Other pages, including a null
     * uuid, get no count key even when inboxCount is non-zero.
     */
    private fun addInboxCount(
        uuidEntry: String?,
        dataMap: MutableMap<String, String>,
        inboxCount: Int,
    ) {
        if (uuidEntry == "8world_news_inboxtab_uuid" ||
            uuidEntry == "8world_vibes_inboxtab_uuid"
        ) {
            dataMap["mcs.sdk4.numberofinboxmsg"] = inboxCount.toString()
        }
    }


    /**
     * Routes a regular player event to the tracker stored for its media id; when none exists, each
     * branch does nothing. Close and session-complete both report completion, then end and remove
     * the session, while SessionEndEvent ends it without completion. Event types not listed,
     * including SessionStartEvent, have no effect here; starts go through trackSessionStartEvent.
     */
    fun trackMediaEvent(mediaEvent: MediaEvent) {
        if (!isAdobeEnabled()) return
        when (mediaEvent) {
            is MediaPlayEvent -> {
                // The play-head is updated before trackPlay so the play is reported at the event's
                // position; a null position leaves the play-head as it was.
                mediaEvent.currentPosition?.let { trackerMap[mediaEvent.mediaId.orEmpty()]?.updateCurrentPlayHead(it) }
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackPlay()
            }
            is MediaProgressEvent -> mediaEvent.currentPosition?.let {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.updateCurrentPlayHead(it)
            }
            is MediaCloseEvent -> trackComplete(trackerMap[mediaEvent.mediaId.orEmpty()], mediaEvent.currentPosition, mediaEvent.mediaId.orEmpty())
            is SeekStartEvent -> {
                val tracker = trackerMap[mediaEvent.mediaId.orEmpty()]
                trackSeekStart(tracker, mediaEvent.currentPosition)
            }
            is SeekCompleteEvent -> {
                val tracker = trackerMap[mediaEvent.mediaId.orEmpty()]
                trackSeekComplete(tracker, mediaEvent.currentPosition)
            }
            is SessionPauseEvent -> {
                val tracker = trackerMap[mediaEvent.mediaId.orEmpty()]
                trackPause(tracker, mediaEvent.currentPosition)
            }
            is SessionEndEvent -> {
                trackSessionEnd(trackerMap[mediaEvent.mediaId.orEmpty()], mediaEvent.currentPosition, mediaEvent.mediaId.orEmpty())
            }
            is SessionCompleteEvent -> {
                val tracker = trackerMap[mediaEvent.mediaId.orEmpty()]
                trackComplete(tracker, mediaEvent.currentPosition, mediaEvent.mediaId.orEmpty())
            }

        }
    }

    /**
     * A null position is reported as play-head 0 before the SeekStart marker is sent; a null
     * tracker makes both calls no-ops.
     */
    private fun trackSeekStart(tracker: MediaTracker?, currentPosition: Int?) {
        tracker?.updateCurrentPlayHead(currentPosition ?: 0)
        tracker?.trackEvent(Media.Event.SeekStart, null)
    }

    /**
     * The play-head set here is the event's position, reported just before the SeekComplete
     * marker.
     */
    private fun trackSeekComplete(tracker: MediaTracker?, currentPosition: Int?) {
        tracker?.updateCurrentPlayHead(currentPosition ?: 0)
        tracker?.trackEvent(Media.Event.SeekComplete, null)
    }

    /**
     * Shared by the regular and shorts paths; a null tracker makes both calls no-ops.
     */
    private fun trackPause(tracker: MediaTracker?, currentPosition: Int?) {
        tracker?.updateCurrentPlayHead(currentPosition ?: 0)
        tracker?.trackPause()
    }

    /**
     * Completion is always followed by a session end, which also drops the tracker from
     * trackerMap, so the play-head is set twice to the same value.
     */
    private fun trackComplete(tracker: MediaTracker?, currentPosition: Int?, mediaId: String?) {
        tracker?.updateCurrentPlayHead(currentPosition ?: 0)
        tracker?.trackComplete()
        trackSessionEnd(tracker, currentPosition, mediaId)
    }

    /**
     * Ends and removes under trackerStartLock, which trackSessionStart also holds, so getOrPut and
     * remove cannot interleave. With a tracker, the two-argument remove deletes the entry only if
     * it still maps to that same tracker, so a newer tracker for the id survives. With a null
     * tracker, any entry under the id is removed.
     */
    private fun trackSessionEnd(tracker: MediaTracker?, currentPosition: Int?, mediaId: String?) {
        val normalizedMediaId = mediaId.orEmpty()
        synchronized(trackerStartLock) {
            tracker?.updateCurrentPlayHead(currentPosition ?: 0)
            tracker?.trackSessionEnd()
            if (tracker != null) {
                trackerMap.remove(normalizedMediaId, tracker)
            } else {
                trackerMap.remove(normalizedMediaId)
            }
        }
    }

    /**
     * Generic action: shared client fields, then the default action fields from articleAdobe.
     * customPageName feeds only the appmode calculation. The action is sent on the calling thread
     * without an advertising id.
     */
    fun trackAction(
        action: String,
        previousPageName: String,
        server: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        articleAdobe: Adobe?,
    ) {
        val contextData = mutableMapOf<String, String>()
        val customPageName = articleAdobe?.getPageValue("mcs.sdk4.custompagename")
        getClientContextData(
            contextData,
            profile,
            previousPageName,
            appManager,
            uid,
            customPageName = customPageName
        )
        putDefaultActionContextData(action, previousPageName, server, articleAdobe, contextData)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Minimal action map with no user fields. appmode is derived from previousPageName, so a page
     * name containing "vibes" gives "dark mode".
     */
    fun trackHomeAction(action: String, previousPageName: String, server: String?) {
        val contextData = mutableMapOf<String, String>()
        contextData["mcs.sdk4.custompagename"] = previousPageName
        contextData["mcs.sdk4.server"] = server ?: "NA"
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        contextData["mcs.sdk4.appmode"] = getAppMode(previousPageName)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Same keys as trackHomeAction, but appmode comes from the saved theme alone, since getAppMode
     * gets no page name here.
     */
    fun trackInboxClickAction(
        action: String,
        previousPageName: String,
        server: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        contextData["mcs.sdk4.custompagename"] = previousPageName
        contextData["mcs.sdk4.server"] = server ?: "NA"
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        contextData["mcs.sdk4.appmode"] = getAppMode()
        MobileCore.trackAction(action, contextData)
    }

    /**
     * A null server falls back to a fixed label here rather than "NA", and appmode is derived from
     * the server string. The flag key set to "true" is chosen from the action name by
     * getDeleteCountParameter.
     */
    fun trackInboxDeleteAction(
        action: String,
        server: String?,
        numberOfMsg: Int,
    ) {
        val contextData = mutableMapOf<String, String>()
        contextData["mcs.sdk4.deletemsgcount"] = numberOfMsg.toString()
        contextData["mcs.sdk4.server"] = server ?: "8world Android"
        contextData["mcs.sdk4.actionname"] = action
        contextData["mcs.sdk4.appmode"] = getAppMode(server)
        contextData[getDeleteCountParameter(action)] = "true"
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Maps each of the four inbox delete action names to its own flag key; any other action gives
     * an empty key.
     */
    private fun getDeleteCountParameter(action: String): String {
        return when (action) {
            "8world_AllDelete Inbox" -> "mcs.sdk4.clearallmsgcount"
            "8world_SingleDelete Inbox" -> "mcs.sdk4.deletecount"
            "8world_MultipleDelete Inbox" -> "mcs.sdk4.multipledeletecount"
            "8world_AutomaticDelete Inbox" -> "mcs.sdk4.automaticdeletcount"
            else -> ""
        }
    }

    /**
     * Shared client fields come first, then the action fields. Server, site, site section, custom
     * page name and division are copied from articleAdobe, each "NA" when missing.
     */
    fun trackTtsLaunchAction(
        ttsLaunchAction: String,
        playlistEntryPoint: String,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        articleAdobe: Adobe?,
        previousPageName: String,
    ) {
        val contextData = mutableMapOf<String, String>()
        val customPageName = articleAdobe?.getPageValue("mcs.sdk4.custompagename")
        getClientContextData(
            contextData,
            profile,
            previousPageName,
            appManager,
            uid,
            customPageName = customPageName
        )
        contextData["mcs.sdk4.actionname"] = ttsLaunchAction
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.playlistentrypoint"] = playlistEntryPoint
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.site", articleAdobe, contextData)
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.division", articleAdobe, contextData)
        MobileCore.trackAction(ttsLaunchAction, contextData)
    }

    /**
     * When articleAdobe has a current page name, it replaces previousPageName both as previouspage
     * and as custompagename; server also comes from articleAdobe. The start and complete flags are
     * added only when true, so an event with neither sends just the game name beside the shared
     * fields.
     */
    fun trackGameLifecycleAction(
        action: String,
        previousPageName: String,
        articleAdobe: Adobe?,
        profile: Profile?,
        uid: String?,
        appManager: AppManager,
        event: GameLifecycleEvent,
    ) {
        val dataMap =  mutableMapOf<String, String>()
        val currentPageName = articleAdobe?.getPageValue("mcs.sdk4.custompagename")
        getClientContextData(dataMap, profile, currentPageName ?: previousPageName, appManager, uid, customPageName = currentPageName)
        putDefaultActionContextData(action, currentPageName ?: previousPageName, articleAdobe?.getPageValue("mcs.sdk4.server"), articleAdobe, dataMap)
        dataMap["mcs.sdk4.gamename"] = event.gameName
        if(event.isGameStart) dataMap["mcs.sdk4.gamestart"] = "true"
        if(event.isGameComplete) dataMap["mcs.sdk4.gamecomplete"] = "true"
        MobileCore.trackAction(action, dataMap)
    }

    /**
     * Default action fields plus the featured content and a featuredevent flag; appmode comes from
     * the saved theme only.
     */
    fun trackVerticalVideoViewAction(
        action: String,
        previousPageName: String,
        articleAdobe: Adobe?,
        mediaViewEvent: VerticalVideoModuleViewEvent,
        server: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        putDefaultActionContextData(action, previousPageName, server, articleAdobe, contextData)
        contextData["mcs.sdk4.featuredcontent"] = mediaViewEvent.featuredContent
        contextData["mcs.sdk4.featuredevent"] = "true"
        contextData["mcs.sdk4.appmode"] = getAppMode()
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Same as the view action, but flags a clicked link instead of a featured event.
     */
    fun trackVerticalVideoViewMoreClickAction(
        action: String,
        previousPageName: String,
        articleAdobe: Adobe?,
        mediaViewEvent: VerticalVideoModuleClickEvent,
        server: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        putDefaultActionContextData(action, previousPageName, server, articleAdobe, contextData)
        contextData["mcs.sdk4.featuredcontent"] = mediaViewEvent.featuredContent
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.appmode"] = getAppMode()
        MobileCore.trackAction(action, contextData)
    }

    /**
     * appmode here is derived from the action name, so an action containing "vibes" in any case
     * reports dark mode.
     */
    fun trackHotTopicsAction(
        action: String,
        previousPageName: String,
        server: String?,
        articleAdobe: Adobe?,
        mediaViewEvent: TopModuleViewEvent,
    ) {
        val contextData = mutableMapOf<String, String>()
        putDefaultActionContextData(action, previousPageName, server, articleAdobe, contextData)
        contextData["mcs.sdk4.featuredevent"] = "true"
        contextData["mcs.sdk4.featuredcontent"] = mediaViewEvent.featuredContent
        contextData["mcs.sdk4.appmode"] = getAppMode(action)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * clickedlinkcount is the event's count as text rather than "true", and the link title is
     * added; appmode again comes from the action name.
     */
    fun trackHotTopicsClickAction(
        action: String,
        previousPageName: String,
        server: String?,
        articleAdobe: Adobe?,
        mediaViewEvent: TopModuleClickEvent,
    ) {
        val contextData = mutableMapOf<String, String>()
        putDefaultActionContextData(action, previousPageName, server, articleAdobe, contextData)
        contextData["mcs.sdk4.featuredcontent"] = mediaViewEvent.featuredContent
        contextData["mcs.sdk4.clickedlinkcount"] = mediaViewEvent.clickedLinkCount.toString()
        contextData["mcs.sdk4.linktitle"] = mediaViewEvent.title
        contextData["mcs.sdk4.appmode"] = getAppMode(action)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * The raw action is turned into both the sent action name and the appmode by the two helpers.
     * The converted name is what is sent and stored as actionname.
     */
    fun trackAppThemeAction(
        action: String,
        articleAdobe: Adobe?,
        previousPageName: String,
        server: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        val actionName = getAppThemeActionName(action)
        val appMode = getAppThemeMode(action)
        putDefaultActionContextData(actionName, previousPageName, server, articleAdobe, contextData)
        contextData["mcs.sdk4.appmode"] = appMode
        MobileCore.trackAction(actionName, contextData)
    }

    /**
     * No client fields; the login fields come from addLoginData. The content title prefers the
     * page's contenttitle and falls back to contentname when the title is missing, empty or "NA";
     * for example, title "NA" with name "X" sends "X". The profile's subToken is added only when a
     * profile exists.
     */
    fun trackArticleSummaryAction(
        action: String,
        articleAdobe: Adobe?,
        profile: Profile?,
        uid: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        contextData["mcs.sdk4.featuredcontent"] = "article summary"
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        addFromAdobe("mcs.sdk4.contentid", articleAdobe, contextData)
        val contentTitle =
            articleAdobe?.getPageValue("mcs.sdk4.contenttitle")
                ?.takeIf { it.isNotNullOrEmpty() && it != "NA" }
                ?: articleAdobe?.getPageValue("mcs.sdk4.contentname")
                ?: "NA"
        contextData["mcs.sdk4.contenttitle"] = contentTitle
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.site", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.division", articleAdobe, contextData)
        addLoginData(profile, uid, contextData)
        profile?.let { contextData["mcs.sdk4.auth0id"] = it.subToken }
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Writes the same login keys as addLoginData, inline. appmode is derived from the custom page
     * name just copied, which is "NA" when articleAdobe lacks it.
     */
    fun trackDictionaryAction(
        action: String,
        articleAdobe: Adobe?,
        profile: Profile?,
        uid: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.site", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.contentid", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.contenttitle", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.division", articleAdobe, contextData)
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        contextData["mcs.sdk4.appmode"] = getAppMode(contextData["mcs.sdk4.custompagename"])
        contextData["mcs.sdk4.usertype"] = getUserType(profile)
        contextData["mcs.sdk4.loginstatus"] =
            if (profile?.isLoggedIn == true) "true" else "false"
        contextData["mcs.sdk4.ssoid"] = getProfileId(profile, uid)
        contextData["mcs.sdk4.uid"] = getUid(profile)
        getLoginSource(profile, contextData)
        MobileCore.trackAction(action, contextData)

    }

    /**
     * Only page fields and the document type; no user or login fields are sent.
     */
    fun trackFastAction(
        action: String,
        articleAdobe: Adobe?,
    ) {
        val contextData = mutableMapOf<String, String>()
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.doctype", articleAdobe, contextData)
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        addFromAdobe("mcs.sdk4.contentid", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.contenttitle", articleAdobe, contextData)
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Page fields plus login fields, without site.
     */
    fun trackFastProgressAction(
        action: String,
        articleAdobe: Adobe?,
        profile: Profile?,
        uid: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.division", articleAdobe, contextData)
        addLoginData(profile, uid, contextData)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * Like trackFastProgressAction, plus site.
     */
    fun trackFastCategoryToggleAction(
        action: String,
        articleAdobe: Adobe?,
        profile: Profile?,
        uid: String?,
    ) {
        val contextData = mutableMapOf<String, String>()
        addFromAdobe("mcs.sdk4.custompagename", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.server", articleAdobe, contextData)
        contextData["mcs.sdk4.clickedlinkcount"] = "true"
        contextData["mcs.sdk4.actionname"] = action
        addFromAdobe(ContextDataKey.SITE_SECTION, articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.site", articleAdobe, contextData)
        addFromAdobe("mcs.sdk4.division", articleAdobe, contextData)
        addLoginData(profile, uid, contextData)
        MobileCore.trackAction(action, contextData)
    }

    /**
     * ssoid prefers the logged-in profile id, then uid, then "NA"; the uid key holds the profile
     * id only when logged in. getClientContextData differs: it uses profile.id whenever a profile
     * exists, whether logged in or not.
     */
    private fun addLoginData(
        profile: Profile?,
        uid: String?,
        dataMap: MutableMap<String, String>,
    ) {
        dataMap["mcs.sdk4.loginstatus"] = if (profile?.isLoggedIn == true) "true" else "false"
        dataMap["mcs.sdk4.ssoid"] = getProfileId(profile, uid)
        dataMap["mcs.sdk4.uid"] = getUid(profile)
        getLoginSource(profile, dataMap)
        dataMap["mcs.sdk4.usertype"] = getUserType(profile)
    }

    /**
     * Sends a page view only when articleAdobe has a pageview map and the config is enabled;
     * otherwise it returns "NA". The layers are the server pageview values, then client fields
     * overwriting same keys, then the inbox count, the inbox launch marker, and finally non-blank
     * pageContextData entries, which win over everything. It returns the custom page name from the
     * pageview map, or a fixed default when that is absent.
     */
    fun trackPageViewEvent(
        articleAdobe: Adobe?,
        previousPageName: String,
        lotameId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        path: String,
        screenMode: String,
        inboxCount: Int = 0,
        isFromInbox: Boolean,
        pageContextData: Map<String, String> = emptyMap(),
    ): String {
        val contextData = articleAdobe?.pageview

        return if (contextData != null && isAdobeEnabled()) {
            val dataMap = mutableMapOf<String, String>()
            dataMap.putAll(contextData)
            val uuid = dataMap["mcs.sdk4.uuid"]
            val customPageName = dataMap["mcs.sdk4.custompagename"]
            getClientContextData(dataMap, profile, previousPageName, appManager, uid, lotameId, customPageName)
            addInboxCount(uuid, dataMap, inboxCount)
            addInboxLaunchParameter(dataMap, "others", path, screenMode, null, isFromInbox)
            // Blank values are dropped so they cannot overwrite populated keys.
            val filteredContextData = pageContextData
                .filterValues { !it.isBlank() }
            dataMap.putAll(filteredContextData)
            // Sending finishes later on an IO coroutine; the returned name does not wait for it.
            sendAnalyticsData(dataMap)
            customPageName ?: "sg:8world:mobileandroidphone:default"
        } else "NA"
    }

    /**
     * The launch type is "article" when an article is given, so the inbox marker then depends only
     * on that article's screen mode; otherwise the page URL is the path that is checked. With no
     * custom page name it returns "NA", not the default name.
     */
    fun trackDetailEvent(
        articleAdobe: Adobe?,
        previousPageName: String,
        lotameId: String?,
        uid: String?,
        appManager: AppManager,
        isFromInbox: Boolean,
        profile: Profile?,
        article: Article? = null,
    ): String {
        val contextData = articleAdobe?.pageview ?: return "NA"
        return if (isAdobeEnabled()) {
            val dataMap = mutableMapOf<String, String>()
            dataMap.putAll(contextData)
            val pageURL = dataMap["mcs.sdk4.pageurl"]
            val customPageName = dataMap["mcs.sdk4.custompagename"]
            val inboxLaunch = if (article != null) "article" else "others"
            addInboxLaunchParameter(dataMap, inboxLaunch, pageURL ?: "NA", article = article, isFromInbox = isFromInbox)
            getClientContextData(dataMap, profile, previousPageName, appManager, uid, lotameId, customPageName)
            sendAnalyticsData(dataMap)
            customPageName ?: "NA"
        } else "NA"
    }

    /**
     * Fetches a fresh advertising id, then dispatches a generic track event. Its state is the
     * custom page name or a fixed default, and its contextdata is the map. The map is mutated on
     * the IO thread after the caller has returned, and every caller passes a local map it no
     * longer touches.
     */
    private fun sendAnalyticsData(dataMap: MutableMap<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val advertisingId = getAdvertisingIdAsync().await()
            if (!advertisingId.isNullOrBlank()) {
                dataMap["mcs.sdk4.mobiledeviceid"] = advertisingId
            }
            val statusVal = dataMap["mcs.sdk4.custompagename"]
                ?: "sg:8world:mobileandroidphone:default"
            val eventDataMap = hashMapOf<String, Any>("state" to statusVal)
            eventDataMap["contextdata"] = dataMap
            val analyticsEventBuilder = Event.Builder(
                "Analytics Track",
                "com.adobe.eventType.generic.track",
                "com.adobe.eventSource.requestContent"
            )
            analyticsEventBuilder.setEventData(eventDataMap)
            MobileCore.dispatchEvent(analyticsEventBuilder.build())
        }
    }

    /**
     * The launch type "astrology" makes the ent-life check always true, so a launch from the inbox
     * always gets the first label in addInboxLaunchParameter.
     */
    fun trackHoroscopePageViewEvent(
        adobe: Adobe?,
        previousPageName: String,
        lotameId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        isFromInbox: Boolean,
    ): String {
        val contextData = adobe?.pageview ?: return "NA"
        return if (isAdobeEnabled()) {
            val dataMap = mutableMapOf<String, String>()
            dataMap.putAll(contextData)
            val customPageName = dataMap["mcs.sdk4.custompagename"]
            val pageURL = dataMap["mcs.sdk4.pageurl"]
            getClientContextData(
                dataMap,
                profile,
                previousPageName,
                appManager,
                uid,
                lotameId,
                customPageName
            )
            addInboxLaunchParameter(dataMap, "astrology", pageURL.orEmpty(), article = null, isFromInbox = isFromInbox)
            sendAnalyticsData(dataMap)
            customPageName ?: "NA"
        } else "NA"
    }

    /**
     * Applies only to launches from the inbox, writing internalid as "Inbox | " followed by a
     * label. The ent-life check runs first, so a dark or matching page wins over green; green is
     * then checked on screenMode or the article's mode. For example, path "home" with screenMode
     * "green" and type "others" gives the green label.
     */
    private fun addInboxLaunchParameter(
        dataMap: MutableMap<String, String>,
        inboxLaunchType: String,
        path: String,
        screenMode: String? = null,
        article: Article?,
        isFromInbox: Boolean,
    ) {
        if (!isFromInbox) return
        val value =
            if (isEntLife(path, screenMode == "dark", article, inboxLaunchType)) "8worldvibes"
            else if (screenMode == "green" || article?.screenMode == "green") "8worldsoyoung"
            else "8world"
        dataMap["mcs.sdk4.internalid"] = "Inbox | $value"
    }

    /**
     * internalid is set only when internalId is non-empty, formed as internalId, a dash, a space
     * and site; for example "push" and "app" give "push- app". No inbox marker is added here.
     */
    fun trackFastPageEvent(
        fastAdobe: Adobe?,
        previousPageName: String,
        lotameId: String?,
        uid: String?,
        appManager: AppManager,
        profile: Profile?,
        internalId: String,
        site: String,
    ): String {
        val contextData = fastAdobe?.pageview ?: return "NA"
        return if (isAdobeEnabled()) {
            val dataMap = mutableMapOf<String, String>()
            dataMap.putAll(contextData)
            val customPageName = dataMap["mcs.sdk4.custompagename"]
            getClientContextData(
                dataMap,
                profile,
                previousPageName,
                appManager,
                uid,
                lotameId,
                customPageName
            )
            if (internalId.isNotEmpty()) {
                dataMap["mcs.sdk4.internalid"] = "$internalId- $site"
            }
            sendAnalyticsData(dataMap)
            customPageName ?: "sg:8world:mobileandroidphone:default"
        } else "NA"
    }

    /**
     * Starts a new tracked session when no tracker exists for the media id; otherwise it treats
     * the event as a resume and reports play at its position. The null check is made outside
     * trackerStartLock, and creation happens under it through getOrPut.
     */
    fun trackSessionStartEvent(
        mediaEvent: SessionStartEvent,
        languageCode: String,
        lotameId: String?,
        ssoId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        previousPageName: String,
        articleAdobe: Adobe?,
        mediaAdobe: Adobe?,
    ) {
        val mediaTracker = trackerMap[mediaEvent.mediaId.orEmpty()]
        when (mediaTracker) {
            null -> {
                trackSessionStart(
                    mediaEvent,
                    lotameId,
                    uid,
                    profile,
                    appManager,
                    previousPageName,
                    articleAdobe,
                    mediaAdobe
                )
            }
            else -> {
                mediaTracker.updateCurrentPlayHead(mediaEvent.currentPosition ?: 0)
                mediaTracker.trackPlay()
            }
        }
    }

    /**
     * Session starts go to trackShortsSessionStart. Every other event uses the current shared
     * shorts tracker, read under the lock. Progress calls trackPlay after each play-head update,
     * unlike the regular path, and seek and close events are ignored.
     */
    fun trackShortsMediaEvent(
        mediaEvent: MediaEvent,
        lotameId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        previousPageName: String,
        mediaAdobe: Adobe?,
        articleAdobe: Adobe?,
    ) {
        if (!isAdobeEnabled()) return
        if (mediaEvent is SessionStartEvent) {
            trackShortsSessionStart(
                mediaEvent,
                lotameId,
                uid,
                profile,
                appManager,
                previousPageName,
                mediaAdobe,
                articleAdobe
            )
            return
        }
        val shortsTracker = getShortsMediaTracker()
        when (mediaEvent) {
            is MediaPlayEvent -> {
                mediaEvent.currentPosition?.let { shortsTracker.updateCurrentPlayHead(it.toDouble()) }
                shortsTracker.trackPlay()
            }
            is MediaProgressEvent -> {
                shortsTracker.updateCurrentPlayHead(mediaEvent.currentPosition ?: 0)
                shortsTracker.trackPlay()
            }
            is SessionPauseEvent -> {
                trackPause(shortsTracker, mediaEvent.currentPosition)
            }
            is SessionEndEvent -> {
                trackShortsSessionEnd(shortsTracker, mediaEvent.currentPosition)
            }
            is SessionCompleteEvent -> {
                trackShortsComplete(shortsTracker, mediaEvent.currentPosition)
            }
            else -> Unit
        }
    }

    /**
     * Starts a session on the shared tracker under shortsTrackerLock and immediately reports play.
     * Title and duration come from mediaAdobe's media values, and the content type is always "vod"
     * video. mediaAdobe's mediaPlay is merged first, articleAdobe's overwrites matching keys, and
     * the client fields overwrite both.
     */
    private fun trackShortsSessionStart(
        sessionStartEvent: SessionStartEvent,
        lotameId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        previousPageName: String,
        mediaAdobe: Adobe?,
        articleAdobe: Adobe?,
    ) {
        synchronized(shortsTrackerLock) {
            val tracker = shortsMediaTracker

            val defaultDataMap: MutableMap<String, String> = HashMap()
            defaultDataMap["media.playerName"] =
                mediaAdobe?.getMediaValue("mcs.sdk4.mediaplayer") ?: ""
            // Pushes the player name into the SDK configuration before the session is built; a
            // missing value becomes an empty string.
            MobileCore.updateConfiguration(defaultDataMap)

            val contentName = mediaAdobe?.getMediaValue("mcs.sdk4.mediatitle")
                ?: sessionStartEvent.mediaTitle
                ?: "NA"
            val mediaObject = Media.createMediaObject(
                contentName,
                contentName,
                "vod",
                Media.MediaType.Video,
                mediaAdobe?.getMediaValue("mcs.sdk4.mediaduration")?.getDouble() ?: 0.0
            )

            val sessionDataMap = mutableMapOf<String, String>()
            val currentCustomPageName = articleAdobe?.getPageValue("mcs.sdk4.custompagename")
            mediaAdobe?.mediaPlay?.let { sessionDataMap.putAll(it) }
            articleAdobe?.mediaPlay?.let { sessionDataMap.putAll(it) }
            getClientContextData(
                sessionDataMap,
                profile,
                previousPageName,
                appManager,
                uid,
                lotameId,
                currentCustomPageName
            )
            // Read without waiting for a lookup, so a session that starts before the cache is
            // filled goes without the id.
            val finalAdvertisingId = cachedAdvertisingId?.takeIf { it.isNotBlank() }
            if (finalAdvertisingId != null) {
                sessionDataMap["mcs.sdk4.mobiledeviceid"] = finalAdvertisingId
            }

            tracker.trackSessionStart(mediaObject, sessionDataMap)
            // Starts the quality-of-experience object with all values at zero.
            tracker.updateQoEObject(Media.createQoEObject(0L, 0.0, 0.0, 0L))
            tracker.updateCurrentPlayHead(sessionStartEvent.currentPosition ?: 0)
            tracker.trackPlay()
        }

        // Starts a background lookup only when nothing is cached and none is running.
        cacheAdvertisingIdAsync()
    }

    /**
     * Reads under the lock so the caller sees the latest replacement. The tracker may still be
     * replaced before it is used, which is why the reset compares identity.
     */
    private fun getShortsMediaTracker(): MediaTracker = synchronized(shortsTrackerLock) {
        shortsMediaTracker
    }

    /**
     * Reports completion, then ends the session, then swaps in a fresh tracker so the next shorts
     * session starts on a new one.
     */
    private fun trackShortsComplete(tracker: MediaTracker, currentPosition: Int?) {
        synchronized(shortsTrackerLock) {
            tracker.updateCurrentPlayHead(currentPosition ?: 0)
            tracker.trackComplete()
            tracker.trackSessionEnd()
            resetShortsMediaTrackerIfCurrent(tracker)
        }
    }

    /**
     * Ends without completion and swaps in a fresh tracker if this one is still current.
     */
    private fun trackShortsSessionEnd(tracker: MediaTracker, currentPosition: Int?) {
        synchronized(shortsTrackerLock) {
            tracker.updateCurrentPlayHead(currentPosition ?: 0)
            tracker.trackSessionEnd()
            resetShortsMediaTrackerIfCurrent(tracker)
        }
    }

    /**
     * Replaces the tracker only if it is still the current one, so a stale reference that ends
     * late does not discard a tracker a newer session already uses. Callers hold
     * shortsTrackerLock.
     */
    private fun resetShortsMediaTrackerIfCurrent(tracker: MediaTracker) {
        if (shortsMediaTracker === tracker) {
            shortsMediaTracker = Media.createTracker()
        }
    }

    /**
     * Under trackerStartLock, gets or creates the tracker for the id and starts its session. Play
     * is not reported here; the first MediaPlayEvent does that. The title prefers mediaAdobe's
     * mediaPlay, then articleAdobe's, then the event, then "NA". Podcasts and TTS are audio,
     * everything else video, and the duration falls back to 0.0 when getDouble yields null.
     */
    private fun trackSessionStart(
        mediaEvent: SessionStartEvent,
        lotameId: String?,
        uid: String?,
        profile: Profile?,
        appManager: AppManager,
        previousPageName: String,
        articleAdobe: Adobe?,
        mediaAdobe: Adobe?,
    ) {
        val normalizedMediaId = mediaEvent.mediaId.orEmpty()
        synchronized(trackerStartLock) {
            val mediaTracker = trackerMap.getOrPut(normalizedMediaId) { Media.createTracker() }

            val defaultDataMap: MutableMap<String, String> = HashMap()
            defaultDataMap["media.playerName"] =
                mediaAdobe?.getMediaValue("mcs.sdk4.mediaplayer") ?: ""
            MobileCore.updateConfiguration(defaultDataMap)

            val contentName = mediaAdobe?.mediaPlay?.get("mcs.sdk4.mediatitle")
                ?: articleAdobe?.mediaPlay?.get("mcs.sdk4.mediatitle")
                ?: mediaEvent.mediaTitle
                ?: "NA"
            val mediaObject = Media.createMediaObject(
                contentName,
                contentName,
                mediaEvent.getMediaContentType(),
                if (mediaEvent.mediaType == "Podcast" || mediaEvent.isFromTts) Media.MediaType.Audio else Media.MediaType.Video,
                mediaEvent.mediaDuration?.getDouble() ?: 0.0
            )

            val sessionDataMap = mutableMapOf<String, String>()
            val currentCustomPageName =
                articleAdobe?.getPageValue("mcs.sdk4.custompagename")
            mediaAdobe?.mediaPlay?.let { sessionDataMap.putAll(it) }
            // The article's mediaPlay values are skipped when the event has containsTtsPlayInit,
            // leaving only the media values and the client fields.
            if (!mediaEvent.containsTtsPlayInit) {
                articleAdobe?.mediaPlay?.let { sessionDataMap.putAll(it) }
            }
            getClientContextData(
                sessionDataMap,
                profile,
                previousPageName,
                appManager,
                uid,
                lotameId,
                currentCustomPageName
            )

            cachedAdvertisingId?.takeIf { it.isNotBlank() }?.let { cachedId ->
                sessionDataMap["mcs.sdk4.mobiledeviceid"] = cachedId
            }

            mediaTracker.trackSessionStart(mediaObject, sessionDataMap)
            mediaTracker.updateQoEObject(Media.createQoEObject(0L, 0.0, 0.0, 0L))
        }
        // Refreshes the cache for later starts; this session used whatever was already cached.
        cacheAdvertisingIdAsync()
    }

    /**
     * Podcast takes precedence over live, and live over TTS: a live TTS event gives "live" and a
     * non-live one gives "aod". The podcast value is sent lowercased.
     */
    private fun MediaEvent.getMediaContentType(): String {
        return when {
            mediaType == "Podcast" -> "Podcast".lowercase()
            isLiveVideo -> "live"
            isFromTts && !isLiveVideo -> "aod"
            else -> "vod"
        }
    }

    /**
     * Converts the Int position to the Double that updateCurrentPlayHead takes.
     */
    private fun MediaTracker.updateCurrentPlayHead(currentPosition: Int) {
        updateCurrentPlayHead(currentPosition.toDouble())
    }

    /**
     * Sends ad markers on the tracker for the event's media id; with no started session each
     * branch does nothing. Break start and ad start build their info maps with the SDK's create
     * factories. When a factory returns null, a debug message is logged and the marker is still
     * sent with an empty map.
     */
    fun trackAdsMediaEvent(
        mediaEvent: AdMediaEvent,
    ) {
        when (mediaEvent) {
            is AdBreakStartEvent -> {
                val adBreakInfo = AdBreakInfo.create(
                    mediaEvent.name,
                    mediaEvent.position,
                    mediaEvent.startTime
                )

                val adBreakDefaultDataMap = if (adBreakInfo == null) {
                    AdobeLogger.debug("Media", "MediaObject", "createAdBreakInfo - Error creating adBreak object")
                    HashMap<String, Any?>()
                } else {
                    val adBreakDataMap: MutableMap<String, Any?> = HashMap()
                    adBreakDataMap["adbreak.name"] = adBreakInfo.name
                    adBreakDataMap["adbreak.position"] = adBreakInfo.position
                    adBreakDataMap["adbreak.starttime"] = adBreakInfo.startTime
                    adBreakDataMap
                }

                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackEvent(
                    Media.Event.AdBreakStart,
                    adBreakDefaultDataMap
                )
            }
            is AdStartEvent -> {
                val adInfo = AdInfo.create(
                    mediaEvent.id ?: "NA",
                    mediaEvent.name,
                    mediaEvent.position,
                    mediaEvent.length
                )

                val adDefaultDataMap = if (adInfo == null) {
                    AdobeLogger.debug("Media", "MediaObject", "createAdInfo - Error creating ad object")
                    HashMap<String, Any?>()
                } else {
                    val adDataMap: MutableMap<String, Any?> = HashMap()
                    adDataMap["ad.id"] = adInfo.adId
                    adDataMap["ad.name"] = adInfo.adName
                    adDataMap["ad.position"] = adInfo.position
                    adDataMap["ad.length"] = adInfo.length
                    adDataMap
                }

                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackEvent(
                    Media.Event.AdStart,
                    adDefaultDataMap
                )

                // Ad start also reports play, so the tracker is marked as playing during the ad.
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackPlay()
            }
            is AdPlayEvent -> {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackPlay()
            }
            is AdPauseEvent -> {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackPause()
            }
            is AdSkipEvent -> {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackEvent(
                    Media.Event.AdSkip,
                    null
                )
            }
            is AdCompleteEvent -> {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackEvent(
                    Media.Event.AdComplete,
                    null
                )
            }
            is AdBreakCompleteEvent -> {
                trackerMap[mediaEvent.mediaId.orEmpty()]?.trackEvent(
                    Media.Event.AdBreakComplete,
                    null
                )
            }
        }
    }

    /**
     * Adds the user and app fields shared by most tracks, overwriting same keys already in the
     * map. Each call may write the first-launch preference through addNewRepeat. The device-id
     * type comes from shared preferences, and appmode from customPageName.
     */
    private fun getClientContextData(
        contextData: MutableMap<String, String>,
        profile: Profile?,
        previousPageName: String,
        appManager: AppManager,
        uid: String?,
        lotameId: String? = null,
        customPageName: String?,
    ) {
        val loginStatus = profile?.isLoggedIn == true
        contextData["mcs.sdk4.loginstatus"] = loginStatus.toString()
        contextData["mcs.sdk4.previouspage"] = previousPageName
        getLoginSource(profile, contextData)
        addNewRepeat(contextData, appManager)
        contextData["mcs.sdk4.ssoid"] =
            profile?.id ?: uid ?: "NA"
        contextData["mcs.sdk4.usertype"] = getUserType(profile)
        contextData["mcs.sdk4.uid"] = profile?.id ?: "User not Logged-In"
        lotameId?.let { contextData["mcs.sdk4.lotameid"] = it }
        contextData["mcs.sdk4.mobiledeviceidtype"] =
            SharedPreferenceUtils.getString("DeviceIDType") ?: "NA"
        profile?.let { contextData["mcs.sdk4.auth0id"] = it.subToken }
        contextData["mcs.sdk4.appmode"] = getAppMode(customPageName)
    }

    /**
     * A saved dark theme always gives "dark mode". Otherwise, a page name containing "vibes" in
     * any case gives dark, else the saved theme, or "light" when it is empty. For example, saved
     * "Light" with page "sg:vibes:home" gives "dark mode", and saved "" with no page gives "light
     * mode".
     */
    fun getAppMode(customPageName: String? = null): String {
        val savedTheme = SharedPreferenceUtils.getString("last_saved_theme").lowercase()
        val theme = if (savedTheme != "dark") {
            getAppModeWithPageName(customPageName, savedTheme)
        } else savedTheme
        return "$theme mode"
    }

    private fun getAppModeWithPageName(customPageName: String?, savedTheme: String?): String {
        return when {
            customPageName?.lowercase()?.contains("vibes", true) == true -> "dark"
            else -> savedTheme.takeIf { it.isNotNullOrEmpty() } ?: "light"
        }
    }

    /**
     * No access token means the not-logged-in label, whatever the provider. Otherwise the provider
     * is matched case-insensitively, and unknown providers also get the not-logged-in label.
     */
    private fun getLoginSource(
        profile: Profile?,
        dataMap: MutableMap<String, String>,
    ) {
        when {
            profile?.accessToken == null -> dataMap["mcs.sdk4.loginsource"] =
                "User not Logged-In"
            profile.identityProvider.equals("exampleco", true) -> dataMap["mcs.sdk4.loginsource"] =
                "ExampleCo"
            profile.identityProvider.equals("google", true) -> dataMap["mcs.sdk4.loginsource"] =
                "Google"
            profile.identityProvider.equals("facebook", true) -> dataMap["mcs.sdk4.loginsource"] =
                "FACEBOOK"
            profile.identityProvider.equals("apple", true) -> dataMap["mcs.sdk4.loginsource"] =
                "Apple"
            else -> dataMap["mcs.sdk4.loginsource"] =
                "User not Logged-In"

        }
    }

    /**
     * Reports "New" when isNewUser() is true and then sets the first-launch preference to false;
     * otherwise it reports "Repeat".
     */
    private fun addNewRepeat(
        dataMap: MutableMap<String, String>,
        appManager: AppManager,
    ) {
        val isNewUser = isNewUser()
        if (isNewUser) {
            SharedPreferenceUtils.saveBoolean("is_first_launch", false)
        }
        dataMap["mcs.sdk4.newrepeat"] =
            if (isNewUser) "New" else "Repeat"
    }

    /**
     * Returns at once if an id is cached or a lookup is running; compareAndSet lets one caller
     * start the coroutine. A null or blank result leaves the cache null, so a later call tries
     * again.
     */
    private fun cacheAdvertisingIdAsync() {
        if (cachedAdvertisingId != null || !advertisingIdLookupInProgress.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                cachedAdvertisingId = getAdvertisingId()?.takeIf { it.isNotBlank() }
            } finally {
                advertisingIdLookupInProgress.set(false)
            }
        }
    }

    /**
     * A fresh lookup on each call that bypasses the cache; each call creates a new scope that is
     * not tied to any lifecycle.
     */
    private fun getAdvertisingIdAsync() =
        CoroutineScope(Dispatchers.IO).async {
            getAdvertisingId()
        }

    /**
     * A blocking call into the Play services client, which is why callers run it on
     * Dispatchers.IO. Any exception is logged and turned into null.
     */
    private fun getAdvertisingId(): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (e: Exception) {
            logException(e.message)
            null
        }
    }

    /**
     * The logged-in profile id comes first, then uid, then "NA"; a logged-out profile is ignored.
     */
    private fun getProfileId(profile: Profile?, uid: String?): String {
        return when {
            profile?.isLoggedIn == true -> profile.id
            uid == null -> "NA"
            else -> uid
        }
    }

    /**
     * The profile id only for a logged-in profile, otherwise the fixed not-logged-in label.
     */
    private fun getUid(profile: Profile?): String {
        return if (profile?.isLoggedIn == true)
            profile.id
        else "User not Logged-In"
    }

    /**
     * Logged-in users are "Free"; everyone else gets "NA".
     */
    private fun getUserType(profile: Profile?): String {
        return if (profile?.isLoggedIn == true) {
            "Free"
        } else "NA"
    }

    /**
     * Checked on every call, so a config change takes effect from the next event.
     */
    private fun isAdobeEnabled() = context.isSDKConfigEnabled(SDKConfigType.ADOBE)
}

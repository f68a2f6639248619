/*
 * Adds page and path state, Algolia, Adobe and search hooks, and page and event tracking calls on
 * top of Tracker, whose methods all default to doing nothing. Implementers are therefore also
 * Trackers and need override only the Tracker events they handle, while every member declared here
 * must be implemented. The four path properties are all nullable, so readers must handle a missing
 * path. Two calls suspend and must be made from a coroutine; the rest are plain calls.
 */
package com.valnedor.sg.channel8news.analytics

import com.valnedor.sg.channel8news.analytics.adobe.FastLaunch
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.fast.models.ShortForm

/**
 * An interface modelling behavior commonly expected to be shared among Analytics Providers
 */
interface AnalyticsManager : Tracker {

    val currentPath: String?

    val siteSection: String?

    val currentArticlePath: String?

    val previousPath: String?

    fun updateAlgoliaToken()

    /**
     * forceRefresh is false unless the caller passes true.
     */
    suspend fun fetchAnalyticsResponse(id: Int, path: String, site: String, nid: String, forceRefresh: Boolean = false)

    /**
     * This suspending overload takes a non-null event, while Tracker's trackMediaEvent takes a
     * nullable event and a previousPage string, so both coexist.
     */
    suspend fun trackMediaEvent(mediaEvent: MediaEvent)

    /**
     * isArticle defaults to false, and the result may be null.
     */
    fun getCurrentPageUrl(isArticle: Boolean = false): String?

    fun syncMeIdService(isLogout: Boolean)

    /**
     * This overload requires non-null data; the overload below accepts null data along with
     * nullable profile and id values.
     */
    fun trackAction(action: String, data: Any)

    /**
     * Callers may give only path and screenMode, since uuid and internalId default to null and
     * inboxCount to 0.
     */
    fun trackPage(path: String, screenMode: String, uuid: String ?= null, inboxCount: Int = 0, internalId: String ? = null)

    fun trackAction(action: String, data: Any?, profile: Profile?, ssoId: String?, uid: String?)

    /**
     * Takes any Tracker; because all Tracker methods have default bodies, an added tracker may
     * override just a few events.
     */
    fun addTracker(tracker: Tracker)

    fun sendSearchAnalytics(algoliaHits: AlgoliaHits)

    fun getSavedAdobeResponse(fromArticle: Boolean): Adobe?

    fun triggerSectionMediaDetail(id: Int)

    fun trackFastPage(shortForm: ShortForm, openType: FastLaunch)

    fun notifyQueryId(queryId: String?)

    fun setIsFromInbox(isFromInbox: Boolean)

    fun trackHoroscopePage(id: Int, path: String, uuid: String)

    fun trackAuthorPage(author: Author, path: String)

    fun trackShortsPage(id: String, path: String, sourceType: String)

    fun trackShortsEvent(event: ShortsEvent)

    fun trackArticle(article: Article)

    fun trackLiveStreamDetails(path: String, id: Int, uuid: String)

    fun trackTtsEvent(event: BeyondWordsPlayerEvent)

    /**
     * gameName and uuid default to null.
     */
    fun trackGamePage(path: String, screenMode: String, gameName: String? = null, uuid: String? = null)

    fun trackFastProgressPage(screenMode: String)

    fun trackShortsMediaEvent(mediaEvent: MediaEvent)

    /**
     * Pairs with the nullable previousPath property.
     */
    fun resetPreviousPath()
}

/*
 * Sends click and conversion events for search hits to an insights service, on a background
 * coroutine scope. The last query ID and user token are held in fields. notifyQueryId and
 * notifyUserTokenInsights set them, and performHitTracker reads both when it builds events. Each
 * tracked hit becomes one click event and one conversion event that share a timestamp. When a
 * query ID is present, they become after-search events carrying that ID and the hit's position,
 * and failures inside the launched work are logged instead of thrown to the caller.
 */
package com.valnedor.sg.channel8news.content.repository

import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDs
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.ConvertedObjectIDs
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.utils.logException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AlgoliaInsightsClient
import com.algolia.client.model.insights.EventsItems

@Singleton
class AlgoliaRepository @Inject constructor(
    @Named("algolia_event_name") private val eventName: String,
    @Named("query_search_index") private val indexName: String,
    private val insightsClient: dagger.Lazy<AlgoliaInsightsClient>,
    private val authenticationRepository: AuthenticationRepository,
) {
    /**
     * Kept until notifyQueryId replaces it, so later hits reuse it. Null or blank makes
     * buildEvents send plain click and conversion events.
     */
    private var queryID: String? = null
    /**
     * Cached token: getUserToken fills it on first use, and notifyUserTokenInsights overwrites it
     * at any time.
     */
    private var userToken: String? = null
    /**
     * Logs any exception that escapes a coroutine launched in scope, such as one thrown outside
     * runCatching.
     */
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.logAlgoliaError()
            }
        }
    /**
     * SupervisorJob keeps one failed send from cancelling the scope or later sends, and
     * Dispatchers.IO runs the network call off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)

    fun notifyQueryId(queryID: String?) {
        this.queryID = queryID
    }

    fun notifyUserTokenInsights() {
        // Always refetches, even when a token is cached, so a changed SSO profile or device ID
        // replaces the old value.
        userToken = authenticationRepository.getSsoProfileIdOrDeviceId()
    }

    /**
     * Track clicks, conversions event with item object
     * @param algoliaHits AlgoliaHits
     */
    fun performHitTracker(algoliaHits: AlgoliaHits) {
        // Fire-and-forget: the method returns before the event is built or sent.
        scope.launch {
            runCatching {
                // The dagger.Lazy client is only created on the first tracked hit, and on the IO
                // thread, not at injection time.
                val client = insightsClient.get()
                val items = buildEvents(algoliaHits, getUserToken(), System.currentTimeMillis())
                client.sendEvents(InsightsEvents(items))
            }.onFailure {
                it.logAlgoliaError()
            }
        }
    }

    /**
     * Build the events object click, convert with objectID user token and set queryId if available
     * @param hit AlgoliaHits
     * @param userToken String
     * @param timeStamp Long
     * @return List<EventsItems>
     */
    private fun buildEvents(
        hit: AlgoliaHits,
        userToken: String,
        timeStamp: Long,
    ): List<EventsItems> {
        val objectId = listOf(hit.objectID)
        // Read once into a local so the blank check and both events see the same value, and so it
        // can be smart-cast to non-null.
        val queryId = queryID
        return if (queryId.isNullOrBlank()) {
            listOf(
                EventsItems.ClickedObjectIDsValue(
                    ClickedObjectIDs(
                        eventType = ClickEvent.Click,
                        eventName = eventName,
                        index = indexName,
                        objectIDs = objectId,
                        userToken = userToken,
                        timestamp = timeStamp,
                    )
                ),
                EventsItems.ConvertedObjectIDsValue(
                    ConvertedObjectIDs(
                        eventType = ConversionEvent.Conversion,
                        eventName = eventName,
                        index = indexName,
                        objectIDs = objectId,
                        userToken = userToken,
                        timestamp = timeStamp,
                    )
                )
            )
        } else {
            // The position is sent 1-based, so a hit at index 0 is reported as position 1; only
            // the click event carries it.
            listOf(
                // ClickedObjectIDsAfterSearch and ConvertedObjectIDsAfterSearch are used from tracking of queryID
                EventsItems.ClickedObjectIDsAfterSearchValue(
                    ClickedObjectIDsAfterSearch(
                        eventType = ClickEvent.Click,
                        eventName = eventName,
                        index = indexName,
                        objectIDs = objectId,
                        positions = listOf(hit.position + 1),
                        queryID = queryId,
                        userToken = userToken,
                        timestamp = timeStamp,
                    )
                ),
                EventsItems.ConvertedObjectIDsAfterSearchValue(
                    ConvertedObjectIDsAfterSearch(
                        eventType = ConversionEvent.Conversion,
                        eventName = eventName,
                        index = indexName,
                        objectIDs = objectId,
                        queryID = queryId,
                        userToken = userToken,
                        timestamp = timeStamp,
                    )
                )
            )
        }
    }

    /**
     * Returns the cached user token, fetching it from the authentication repository when absent
     */
    private fun getUserToken() = userToken ?: authenticationRepository.getSsoProfileIdOrDeviceId().also {
        // Storing the fetched value means later hits skip the authentication repository.
        userToken = it
    }

    private fun Throwable.logAlgoliaError() {
        // Only the message is logged, which may be null; the stack trace is not passed on.
        logException(message)
    }
}

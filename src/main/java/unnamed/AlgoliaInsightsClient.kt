package unnamed

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.EventsResponse
import com.algolia.client.model.insights.InsightsEvents

/**
 * The app's insights client: sends click and conversion events through the Algolia v3
 * InsightsClient, set up like [AlgoliaSearchClient].
 */
class AlgoliaInsightsClient(private val apiKey: String) {

    private val client by lazy { InsightsClient(algoliaAppId(), algoliaKey(apiKey), null, algoliaOptions()) }

    suspend fun sendEvents(events: InsightsEvents): EventsResponse = client.pushEvents(events)
}

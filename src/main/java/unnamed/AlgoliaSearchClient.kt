package unnamed

import com.algolia.client.api.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.model.search.SearchParams
import com.algolia.client.model.search.SearchResponse

/**
 * The app's search client: one index query through the Algolia v3 SearchClient. The application id
 * is the setting `algolia.appId`; `algolia.hosts` ("host:port,...", plain http) points the client
 * at other hosts, such as a stand-in on this machine.
 */
class AlgoliaSearchClient(private val apiKey: String) {

    private val client by lazy { SearchClient(algoliaAppId(), algoliaKey(apiKey), algoliaOptions()) }

    suspend fun search(indexName: String, body: SearchParams): SearchResponse =
        client.searchSingleIndex(indexName, body)
}

internal fun algoliaAppId(): String = System.getProperty("algolia.appId", "")

internal fun algoliaKey(apiKey: String): String = apiKey.ifBlank { System.getProperty("algolia.apiKey", "") }

internal fun algoliaOptions(): ClientOptions {
    val hosts = System.getProperty("algolia.hosts")?.split(',')?.filter { it.isNotBlank() }?.map {
        val (host, port) = it.trim().split(':').let { parts -> parts[0] to parts.getOrNull(1)?.toInt() }
        Host(url = host, protocol = "http", port = port)
    }
    return if (hosts.isNullOrEmpty()) ClientOptions() else ClientOptions(hosts = hosts)
}

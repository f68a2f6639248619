/*
 * Runs Algolia searches through an injected client: paged article results, a lighter search used
 * for counts, and up to five type-ahead suggestions. Each search builds a SearchParamsObject,
 * sends it to a named index and passes the hits to AlgoliaSearchMapper. Suggestions take a
 * separate path. loadSearchSuggestions refills the shared suggestionData list and then emits Unit
 * on searchSuggestionChannel. getSearchSuggestions turns each emission into that list, so
 * collectors get nothing until a load has emitted.
 */
package com.valnedor.sg.channel8news.content.repository

import com.algolia.client.model.search.SearchParamsObject
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper
import com.valnedor.sg.channel8news.content.model.SearchSuggestion
import com.valnedor.sg.channel8news.content.model.search.AlgoliaSearchPage
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.utils.SearchFacetFilter
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import unnamed.AlgoliaSearchClient
import com.algolia.client.model.search.SearchParams.SearchParamsObjectValue

/**
 * Being a singleton, every injector shares one suggestionData list and one suggestion flow.
 */
@Singleton
class SearchRepository @Inject constructor(
    private val searchClient: AlgoliaSearchClient,
    @Named("query_suggestion_index") private val suggestionIndexName: String,
    @Named("query_search_index") private val searchIndexName: String,
    private val algoliaSearchMapper: AlgoliaSearchMapper
) {
    /**
     * Cleared and refilled in place by each load. getSearchSuggestions hands out this same
     * instance, so a list a collector already holds changes when the next load runs.
     */
    private val suggestionData = arrayListOf<SearchSuggestion>()
    // A shared flow: a state flow of Unit drops every load after the first (equal values), and the suggestions never changed.
    private val searchSuggestionChannel = MutableSharedFlow<Unit>(replay = 1)

    suspend fun getSearchResults(
        queryString: String,
        currentPage: Int,
        loadSize: Int,
        filter: SearchFacetFilter
    ): AlgoliaSearchPage<SearchResult> {
        // A blank filterString becomes null, so no filter is sent. Algolia pages start at zero:
        // currentPage 2 with loadSize 20 asks for hits 40 to 59.
        val searchParams = SearchParamsObject(
            query = queryString,
            filters = filter.filterString.takeIf { it.isNotBlank() },
            page = currentPage,
            getRankingInfo = true,
            attributesToRetrieve = SEARCH_RESULT_ATTRIBUTES,
            hitsPerPage = loadSize,
        )
        val response = searchClient.search(
            indexName = searchIndexName,
            body = SearchParamsObjectValue(searchParams)
        )

        return AlgoliaSearchPage(
            hits = algoliaSearchMapper.mapHits(response.hits),
            queryId = response.queryID,
            totalHits = response.nbHits,
        )
    }

    /**
     * Fetches only nid and asks for the type facet. The returned page carries nbHits as totalHits,
     * but the facet counts in the response are not copied into it.
     */
    suspend fun getSearchResultsCount(queryString: String): AlgoliaSearchPage<SearchResult> {
        val searchParams = SearchParamsObject(
            query = queryString,
            getRankingInfo = false,
            attributesToRetrieve = listOf("nid"),
            facets = listOf("type"),
        )
        val response = searchClient.search(
            indexName = searchIndexName,
            body = SearchParamsObjectValue(searchParams)
        )

        return AlgoliaSearchPage(
            hits = algoliaSearchMapper.mapHits(response.hits),
            queryId = response.queryID,
            totalHits = response.nbHits,
        )
    }

    /**
     * With replay 1, a new collector at once gets the list from the latest load. mapLatest drops
     * work for an older emission when a newer one arrives.
     */
    fun getSearchSuggestions(): Flow<List<SearchSuggestion>> =
        searchSuggestionChannel.asSharedFlow().mapLatest { suggestionData }

    suspend fun loadSearchSuggestions(queryString: String, switchIndex: Boolean) {
        try {
            // True reads the main search index and maps article hits into suggestions. False reads
            // the suggestion index, whose hits carry query and popularity.
            if (switchIndex) {
                // Suggestions taken from the main search index
                val searchParams = SearchParamsObject(
                    query = queryString,
                    page = 0,
                    attributesToRetrieve = SEARCH_SUGGESTION_ATTRIBUTES,
                    hitsPerPage = 5,
                )
                val response = searchClient.search(
                    indexName = searchIndexName,
                    body = SearchParamsObjectValue(searchParams)
                )
                // Clearing before adding makes each load replace the earlier suggestions, and a
                // search with no hits leaves the list empty.
                suggestionData.clear()
                if (response.hits.isNotEmpty()) {
                    suggestionData.addAll(response.hits.map { algoliaSearchMapper.mapHitToSearchSuggestion(it) })
                }
            } else {
                val searchParams = SearchParamsObject(
                    query = queryString,
                    page = 0,
                    attributesToRetrieve = SUGGESTION_INDEX_ATTRIBUTES,
                    hitsPerPage = 5,
                )
                val response = searchClient.search(
                    indexName = suggestionIndexName,
                    body = SearchParamsObjectValue(searchParams)
                )
                suggestionData.clear()
                if (response.hits.isNotEmpty()) {
                    suggestionData.addAll(response.hits.map { algoliaSearchMapper.mapSuggestionHit(it) })
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the search or the mapping is caught here. The list is emptied so
            // stale suggestions are not shown for the new query.
            e.printStackTrace()
            suggestionData.clear()
        }
        // This sits outside the try, so it runs after success and after failure alike, and
        // collectors see either the new hits or an empty list.
        searchSuggestionChannel.emit(Unit)
    }

    /**
     * These lists limit which attributes Algolia returns for each kind of request.
     */
    private companion object {
        val SEARCH_SUGGESTION_ATTRIBUTES = listOf("objectID", "nid", "title")
        val SUGGESTION_INDEX_ATTRIBUTES = listOf("objectID", "query", "popularity")
        val SEARCH_RESULT_ATTRIBUTES = listOf(
            "objectID",
            "type",
            "nid",
            "topic",
            "title",
            "categories",
            "field_release_date",
            "hero_image_url",
            "duration",
            "uuid",
            "category_tid",
            "topic_tid",
            "data_source",
            "hero_video_duration",
            "hero_gallery_url",
            "hero_video_thumbnail_url",
            "sponsor_tid",
            "hero_video_status",
            "hero_gallery_status",
            "hero_image_status",
            "primary_topic",
            "primary_topic_tid",
            "category_english_name",
        )
    }
}

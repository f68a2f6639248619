/*
 * Loads a personalised feed by turning the user's subscription ids from AppManager into an Algolia
 * filter and searching the named index with it. The filter is rebuilt on every load, so it
 * reflects the current subscriptions. When there is no usable filter, an empty page comes back and
 * no search request is sent. Otherwise the search hits are mapped into an AlgoliaSearchPage along
 * with the query id and total hit count.
 */
package com.valnedor.sg.channel8news.content.repository

import com.algolia.client.model.search.SearchParamsObject
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper
import com.valnedor.sg.channel8news.content.model.search.AlgoliaSearchPage
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import unnamed.AlgoliaSearchClient
import com.algolia.client.model.search.SearchParams.SearchParamsObjectValue

@Singleton
class MyFeedRepository @Inject constructor(
    private val searchClient: AlgoliaSearchClient,
    @param:Named("query_search_index") private val searchIndexName: String,
    private val algoliaSearchMapper: AlgoliaSearchMapper,
    private val appManager: AppManager
) {
    /**
     * This clause is ANDed with the id clause, so a match must also have one of these three types.
     */
    private val typeQuery = "type:author OR type:video OR type:article"
    /**
     * Build uuids filter query string.
     *
     * _Subscription object in [appManager],
     * Topics, Categories, Caprogrames, and Correspondence.
     *
     * _Type of Author, Video and Article
     *
     * E.g. ( 8w_my_feed:dbe736db-e841-476a-ba87-8c05ef5c669e OR 8w_my_feed:7d87c8e8-75ba-4ccc-a4af-d91bc832316e)
     * AND (type: author OR type: article OR type: video)
     *
     */
    private fun getUuidsFilter(): String {
        val subscriptionData = appManager.subscriptionData
        if (subscriptionData != null) {
            val uuids = mutableListOf<String>()

            // Null lists are skipped, and duplicate ids are kept. The order topics, categories,
            // caPrograms, correspondents sets the order of the OR terms.
            subscriptionData.topics?.let { uuids.addAll(it) } //topics
            subscriptionData.categories?.let { uuids.addAll(it)} //categories
            subscriptionData.caPrograms?.let { uuids.addAll(it) } //ca programs
            subscriptionData.correspondents?.let { uuids.addAll(it) } //correspondents

            // Ids a and b become "8w_my_feed:a OR 8w_my_feed:b".
            val ids = uuids.map { "8w_my_feed:$it" }
            val uuidsStr = ids.joinToString(separator = " OR ")

            // This is empty when every list is null or empty, and loadMyFeed treats an empty
            // string as no subscriptions.
            return if (uuidsStr.isNotEmpty()) {
                return "( $uuidsStr ) AND ( $typeQuery )"
            } else {
                ""
            }
        }

        // Reached only when subscriptionData is null.
        return ""
    }

    suspend fun loadMyFeed(
        queryString: String?,
        currentPage: Int,
        loadSize: Int
    ): AlgoliaSearchPage<SearchResult> {

        val uuidsStr = getUuidsFilter()

        // This returns a page built from default arguments without calling the search client.
        if (uuidsStr.isEmpty())
            return AlgoliaSearchPage()

        // currentPage is passed straight to Algolia's zero-based page. clickAnalytics makes the
        // response carry the queryID that is returned below.
        val searchParams = SearchParamsObject(
            query = queryString,
            filters = uuidsStr,
            page = currentPage,
            clickAnalytics = true,
            attributesToRetrieve = MY_FEED_ATTRIBUTES,
            hitsPerPage = loadSize
        )

        val response = searchClient.search(
            searchIndexName,
            SearchParamsObjectValue(searchParams)
        )

        // nbHits is the total match count across all pages, not just this page's hits.
        return AlgoliaSearchPage(
            algoliaSearchMapper.mapHits(response.hits),
            response.queryID,
            response.nbHits
        )
    }

    private companion object {
        /**
         * This limits each returned hit to these attributes, which the mapper reads.
         */
        val MY_FEED_ATTRIBUTES = listOf(
            "type",
            "nid",
            "categories",
            "topic",
            "title",
            "field_release_date",
            "hero_image_url",
            "duration",
            "data_theme",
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
            "category_english_name"
        )
    }
}

/*
 * Pages search results for one query and facet filter from SearchRepository into SearchResult
 * items for the paging library. loadInitial fetches page startPage plus a separate count query,
 * publishes per-type totals to totalCountList, and hands over the first page with next key
 * startPage + 1. loadAfter then fetches page key and passes key + 1. Each hit's JSON is re-parsed
 * by a Gson instance carrying custom deserializers for the search response types. Any error thrown
 * during a load is posted to searchError.
 */
package com.valnedor.sg.channel8news.content.datasource.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valnedor.sg.channel8news.content.model.search.SearchHeroGalleryResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoriesResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoryTidResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultGalleryStatusResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultSponsorResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicTidResponse
import com.valnedor.sg.channel8news.content.network.deserializer.SearchHeroGalleryDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultCategoriesDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultCategoryTidDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultGalleryStatusDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultSponsorDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultTopicDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultTopicTidDeserializer
import com.valnedor.sg.channel8news.content.repository.SearchRepository
import com.valnedor.sg.channel8news.utils.SearchFacetFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SearchDataSource(
    private val queryString: String,
    private val filter: SearchFacetFilter,
    private val searchRepo: SearchRepository
) : PageKeyedDataSource<Int, SearchResult>() {

    /**
     * First page index requested by loadInitial; later keys continue from here, so pages go 0, 1,
     * 2 and so on.
     */
    private var startPage = 0
    /**
     * Page size sent with every request, initial and later, whatever sizes the paging params
     * carry.
     */
    private var initialLoadSize = 20
    /**
     * Three totals from the first load: all hits, article hits, and non-article hits.
     */
    val totalCountList = MutableLiveData<List<Int>>()
    val searchError = MutableLiveData<Throwable>()

    /**
     * Lenient parsing, with the custom deserializers building each registered response type
     * wherever it appears in a hit's JSON.
     */
    private var gson: Gson = GsonBuilder().setLenient()
        .registerTypeAdapter(
            SearchResultCategoriesResponse::class.java,
            SearchResultCategoriesDeserializer()
        )
        .registerTypeAdapter(
            SearchResultTopicResponse::class.java,
            SearchResultTopicDeserializer()
        )
        .registerTypeAdapter(
            SearchResultCategoryTidResponse::class.java,
            SearchResultCategoryTidDeserializer()
        )
        .registerTypeAdapter(
            SearchResultTopicTidResponse::class.java,
            SearchResultTopicTidDeserializer()
        )
        .registerTypeAdapter(
            SearchResultSponsorResponse::class.java,
            SearchResultSponsorDeserializer()
        )
        .registerTypeAdapter(
            SearchHeroGalleryResponse::class.java,
            SearchHeroGalleryDeserializer()
        )
        .registerTypeAdapter(
            SearchResultGalleryStatusResponse::class.java,
            SearchResultGalleryStatusDeserializer()
        )
        .create()

    /**
     * Converts each hit to a SearchResult by turning its JSON into text and parsing that with
     * gson, keeping hit order; a parse failure throws to the caller's catch.
     */
    private fun getList(list: List<ResponseSearch.Hit>): List<SearchResult> {
        val mappedList = arrayListOf<SearchResult>()

        list.forEach {
            mappedList.add(
                gson.fromJson(
                    it.json.toString(),
                    SearchResult::class.java
                )
            )
        }

        return mappedList
    }

    /**
     * Sums facet counts into three slots: index 0 gets every value, index 1 only the value
     * article, index 2 every other value. For example, article 5 and video 3 give [8, 5, 3], and
     * an empty list gives [0, 0, 0].
     */
    internal fun getTypeCountList(list: List<Facet>): List<Int> {
        val counts: MutableList<Int> = mutableListOf(0, 0, 0)
        if (list.isEmpty()) {
            return counts.toList()
        }
        // all
        list.forEach { counts[0] += it.count }
        // article
        list.filter { it.value == "article" }
            .forEach { counts[1] += it.count }
        // others
        list.filter { it.value != "article" }
            .forEach { counts[2] += it.count }
        return counts.toList()
    }

    /**
     * Not invoked, because loadInitial passes null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResult>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResult>) {
        // runBlocking bridges the suspend repository call into this synchronous override, blocking
        // the calling thread until it finishes.
        runBlocking {
            try {
                val searchResults =
                    searchRepo.getSearchResults(queryString, params.key, initialLoadSize, filter)
                // A null hits list throws here and lands in the catch, which posts the error to
                // searchError.
                callback.onResult(getList(searchResults.hits!!), params.key + 1)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    searchError.postValue(e)
                }
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SearchResult>
    ) {
        runBlocking {
            try {
                val searchResults =
                    searchRepo.getSearchResults(queryString, startPage, initialLoadSize, filter)
                // A separate count query by text only; the totals come from this call's facets,
                // not from the paged results.
                val searchResultsCount = searchRepo.getSearchResultsCount(queryString)

                withContext(Dispatchers.Main) {
                    // With no hits on the first page, all three totals are reported as zero
                    // without reading the facets.
                    if (searchResults.hits!!.isEmpty()) {
                        totalCountList.postValue(listOf(0, 0, 0))
                    } else {
                        // Takes the first facet group in the map's value order as the type facet.
                        totalCountList.postValue(getTypeCountList(searchResultsCount.facets!!.values.toMutableList()[0]))
                    }
                }

                // A null previous key stops backward loading, and next key startPage + 1 makes the
                // first loadAfter request page 1.
                callback.onResult(getList(searchResults.hits!!), null, startPage + 1)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    searchError.postValue(e)
                }
            }
        }
    }
}

/*
 * Pages bookmarked stories for the Android Paging library. Each page comes from
 * BookmarkRepository.loadBookmarks, and its search hits are reparsed with a Gson instance that
 * carries custom deserializers, then mapped to Story. Pages are keyed by integer page number,
 * starting at startPage and moving forward by one per load. Load failures are not passed to the
 * paging callback; they are published on searchError for observers.
 */
package com.valnedor.sg.channel8news.content.datasource.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.algolia.search.model.response.ResponseSearch
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valnedor.sg.channel8news.content.mapper.toStory
import com.valnedor.sg.channel8news.content.model.Story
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
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BookmarkDataSource(private val bookmarkRepository: BookmarkRepository) : PageKeyedDataSource<Int, Story>() {
    companion object {
        /**
         * Every page request passes this same query text, so no caller-supplied query ever reaches
         * the repository.
         */
        private const val queryString = " "
    }

    /**
     * First page number requested by loadInitial, which hands on startPage + 1 as the next key, so
     * with 0 the pages go 0, 1, 2 and onward.
     */
    private var startPage = 0
    /**
     * Page size for every request, initial and later alike; the sizes in the paging params are
     * never read.
     */
    private var initialLoadSize = 20
    /**
     * Receives any throwable from a page load, and in that case the callback is not invoked for
     * that load.
     */
    val searchError = MutableLiveData<Throwable>()
    /**
     * Lenient parser with a deserializer registered for each nested search response type, used by
     * getList to rebuild SearchResult from raw hit JSON.
     */
    private var gson : Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(SearchResultCategoriesResponse::class.java, SearchResultCategoriesDeserializer())
        .registerTypeAdapter(SearchResultTopicResponse::class.java, SearchResultTopicDeserializer())
        .registerTypeAdapter(SearchResultCategoryTidResponse::class.java, SearchResultCategoryTidDeserializer())
        .registerTypeAdapter(SearchResultTopicTidResponse::class.java, SearchResultTopicTidDeserializer())
        .registerTypeAdapter(SearchResultSponsorResponse::class.java, SearchResultSponsorDeserializer())
        .registerTypeAdapter(SearchHeroGalleryResponse::class.java, SearchHeroGalleryDeserializer())
        .registerTypeAdapter(SearchResultGalleryStatusResponse::class.java, SearchResultGalleryStatusDeserializer())
        .create()

    /**
     * Turns each hit's raw JSON back into text, parses it into a SearchResult and maps that to a
     * Story, keeping hit order; a hit that fails to parse throws, which the calling load reports
     * through searchError.
     */
    private fun getList(hits: List<ResponseSearch.Hit>):List<Story> {
        val searchResults = arrayListOf<SearchResult>()
        hits.forEach {
            val s = it.json.toString()
            searchResults.add(gson.fromJson(s, SearchResult::class.java))
        }

        return searchResults.map { it.toStory() }
    }
    /**
     * Loads the page named by params.key and offers key + 1 as the next key, so key 3 loads page 3
     * with 20 items and sets up page 4; runBlocking holds the paging thread until the repository
     * returns.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Story>) {
        runBlocking {
            try {
                val search = bookmarkRepository.loadBookmarks(queryString, params.key, initialLoadSize)
                callback.onResult(getList(search.hits!!), params.key + 1)
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    searchError.postValue(throwable)
                }
            }
        }
    }

    /**
     * Loads page startPage and passes null as the previous key, which tells the paging library
     * that nothing comes before the first page.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Story>) {
        runBlocking {
            try {
                val search = bookmarkRepository.loadBookmarks(queryString, startPage, initialLoadSize)
                callback.onResult(getList(search.hits!!), null, startPage + 1)
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    searchError.postValue(throwable)
                }
            }
        }
    }

    /**
     * Left empty, because the null previous key from loadInitial gives the library no key to call
     * this with.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Story>) {}
}

/*
 * Pages the user's feed as Story items. Each load asks MyFeedRepository for one page with a
 * single-space query and a size of 20. It parses every returned hit with a lenient Gson that has
 * custom deserializers, then converts it to a Story at the current text size. The initial load
 * fetches page 0 and hands 1 on to its callback. Each later load fetches params.a and hands on
 * params.a + 1. Loading backwards does nothing, and any failure is posted to searchError instead
 * of reaching a callback.
 */
package com.valnedor.sg.channel8news.content.datasource.myFeed

import androidx.lifecycle.s0_2

import com.algolia.search.model.response.a_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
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
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import l8.n1_2
import l8.o1_2
import l8.p1

import os.c0_2
import os.y_2

import ts.n_2

@Instrumented
class MyFeedDataSource(
        private val myFeedRepository: MyFeedRepository,
        private val textSizeRepository: TextSizeRepository
) : n1_2<Int, Story>()
{
    /**
     * Collects every load failure, from both catch blocks and from jobErrorHandler, so observers
     * of this value are the only place errors surface.
     */
    val searchError = s0_2<Throwable>()
    /**
     * Page requested by loadInitial. With 0 here, the first load asks for page 0 and passes 1 on
     * as the next page.
     */
    private var startPage = 0
    /**
     * Despite the name, this is the page size for every request, initial and later alike.
     */
    private var initialLoadSize = 20

    /**
     * The registered deserializers apply wherever their response types are met while a hit is
     * parsed as SearchResult.
     */
    private var gson: Gson =
        GsonBuilder()
            .setLenient()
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

    // Posts any uncaught coroutine failure to searchError
    private val jobErrorHandler: y_2
        get() = object : cp.a_2(y_2.R5), y_2 {
            override fun handleException(context: cp.h_2, exception: Throwable) {
                searchError.postValue(exception)
            }
        }
    /**
     * Created once per data source, and both loads launch their work on it together with
     * jobErrorHandler.
     */
    private val coroutineScope =
            c0_2.c(c0_2.d() + n_2.a)

    companion object{
        // Sent as the query text on every feed request.
        private const val queryString = " "
    }

    /**
     * Converts each hit to a string, parses it as SearchResult and turns it into a Story, keeping
     * hit order. An empty hit list yields an empty page, and one unparsable hit throws for the
     * whole page.
     */
    fun getList(hits: List<a_2>): List<Story> =
            hits.map { hit ->
                gson.fromJson(
                        hit.a.toString(),
                        SearchResult::class.java
                ).toStory(textSizeRepository.currentTextSize)
            }.toList()


    /**
     * For example, params.a = 3 fetches page 3 and passes 4 on, so pages advance one at a time.
     */
    override fun loadAfter(params: p1<Int>, callback: n1_2.a_2<Int, Story>) {
        coroutineScope.q(jobErrorHandler) {
            try {
                val searchResponse =
                    myFeedRepository.loadMyFeed(
                            queryString,
                            params.a,
                            initialLoadSize
                    )

                // This is reached only if both the fetch and every parse succeed, so a failed page
                // never reaches the callback.
                callback.a(getList(searchResponse.a()), params.a + 1)
            } catch (e: Throwable) {
                // handle any exceptions here
                c0_2.x(n_2.a) {
                    // The callback is never called on this path, so this page produces no result.
                    searchError.postValue(e)
                }
            }
        }
    }

    /**
     * Left empty because the feed only grows forwards from startPage.
     */
    override fun loadBefore(params: p1<Int>, callback: n1_2.a_2<Int, Story>) {}

    /**
     * Ignores params and always starts from startPage with initialLoadSize.
     */
    override fun loadInitial(
            params: o1_2<Int>,
            callback: n1_2.b_2<Int, Story>
    ) {
        coroutineScope.q(jobErrorHandler) {
            try {
                val searchResponse =
                    myFeedRepository.loadMyFeed(
                            queryString,
                            startPage,
                            initialLoadSize
                    )
                // With startPage 0, twenty stories are delivered and 1 is handed on for the next
                // loadAfter.
                callback.b(getList(searchResponse.a()), startPage + 1)
            } catch (e: Throwable) {
                // handle any exceptions here
                c0_2.x(n_2.a) {
                    searchError.postValue(e)
                }
            }
        }
    }
}

/*
 * Checks search paging, My Feed, query suggestions and click tracking against a local HttpServer.
 * The server records every request in calls and replies with whatever status and answer currently
 * hold. It starts, and the algolia.* system properties are set, while the server field
 * initialises. That field is declared first, so both happen before the fields below call the
 * Algolia module providers. Each test sets answer, and status where needed, before triggering a
 * request, then takes the request from calls to check its path and JSON body. stop shuts the
 * server down after each test.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import androidx.paging.PagingSource
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.datasource.search.SearchPagingSource
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper_Factory
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvideSearchIndexFactory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesEventNameFactory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesInsightsClientFactory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesSearchClientFactory
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.ui.search.SearchViewModel
import com.valnedor.sg.channel8news.utils.SearchFacetFilter
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Search, My Feed and click tracking through the repositories as the module's factories join them,
 * against an Algolia stand-in on this machine that answers what each test gives it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    private class Call(val path: String, val body: String)

    /**
     * A blocking queue because the server thread adds to it while the test thread waits on it with
     * poll and a timeout.
     */
    private val calls = LinkedBlockingQueue<Call>()
    /**
     * Read afresh by the handler on every request, so a test can change the reply between two
     * calls.
     */
    private var status = 200
    private var answer = "{}"
    /**
     * Port 0 lets the system pick a free port, read back from address after start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            calls.add(Call(exchange.requestURI.path, exchange.requestBody.readBytes().decodeToString()))
            // The length sent is in bytes, not characters, so multi-byte UTF-8 in an answer still
            // matches the body written.
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the body through use completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
        System.setProperty("algolia.hosts", "127.0.0.1:${address.port}")
        System.setProperty("algolia.appId", "TESTAPP")
        System.setProperty("algolia.apiKey", "test-key")
    }

    /**
     * SharedPreferenceUtils is initialised before any later field builds something that may use
     * it.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also { SharedPreferenceUtils.init(it) }
    private val prefs = context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
    /**
     * Index name, also used to build the expected request paths.
     */
    private val searchIndex = AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex()
    private val searchRepository = SearchRepository_Factory.newInstance(
        AlgoliaSearchModule_ProvidesSearchClientFactory.providesSearchClient(),
        AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory.provideQuerySuggestionIndex(),
        searchIndex,
        AlgoliaSearchMapper_Factory.newInstance()
    )
    /**
     * The generated factory takes providers. The lambda builds a fresh AuthenticationRepository
     * each time it is asked, and get() builds the repository once.
     */
    private val algoliaRepository = AlgoliaRepository_Factory.create(
        AlgoliaSearchModule_ProvidesEventNameFactory.create(),
        AlgoliaSearchModule_ProvideSearchIndexFactory.create(),
        AlgoliaSearchModule_ProvidesInsightsClientFactory.create(),
        { authenticationRepository() }
    ).get()

    private fun authenticationRepository(): AuthenticationRepository {
        val client = AuthModule.provideAuthenticationApiClient(AuthModule.provideAuth0())
        val secure = AuthModule.provideSecuredCredentialsManager(context, client)
        return AuthenticationRepository(
            AuthModule.provideAuth0(),
            AuthCredentialManager(secure, AuthModule.provideCredentialsManager(context, client)),
            client, secure, prefs
        )
    }

    /**
     * Every test searches for hello with large text; only the facet filter varies.
     */
    private fun pagingSource(filter: SearchFacetFilter) = SearchPagingSource(
        "hello", filter, searchRepository, TextSize.LARGE, algoliaRepository, FontVariant.SIMPLIFIED
    )

    /**
     * Refresh with load size 20 and no placeholders; a null key is the first page, sent as page 0.
     */
    private fun load(source: SearchPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 20, false))
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun searchQueriesTheIndexAndPagesTheHits() {
        answer = """{"hits":[{"objectID":"o1","nid":11,"title":"First","type":"article"},
            {"objectID":"o2","nid":12,"title":"Second","type":"video"}],
            "nbHits":2,"nbPages":1,"page":0,"hitsPerPage":20,"queryID":"q-1",
            "processingTimeMS":1,"query":"hello","params":""}"""

        val page = load(pagingSource(SearchFacetFilter.ARTICLES), null) as PagingSource.LoadResult.Page

        assertEquals(listOf("First", "Second"), page.data.map { it.title })
        assertEquals(listOf(11, 12), page.data.map { it.nid })
        assertEquals(TextSize.LARGE, page.data[0].textSize)
        assertNull(page.prevKey)
        // With key null the page is 0, so prevKey is null and nextKey is 0 + 1.
        assertEquals(1, page.nextKey)
        // Waits up to 5 seconds for the server thread to record the request.
        val call = calls.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/1/indexes/$searchIndex/query", call.path)
        val body = Gson().fromJson(call.body, Map::class.java)
        assertEquals("hello", body["query"])
        assertEquals("type:article", body["filters"])
        // Gson reads JSON numbers into a raw Map as Double, hence 20.0 and 0.0.
        assertEquals(20.0, body["hitsPerPage"])
        assertEquals(0.0, body["page"])
    }

    @Test
    fun anEmptyPageEndsPagingAndAFailureIsAnError() {
        answer = """{"hits":[],"nbHits":0,"nbPages":0,"page":2,"hitsPerPage":20,
            "processingTimeMS":1,"query":"hello","params":""}"""
        // Key 2 with no hits: prevKey is 2 − 1 = 1 and nextKey is null, which ends paging.
        val last = load(pagingSource(SearchFacetFilter.ALL), 2) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        assertEquals(1, last.prevKey)
        assertNull(last.nextKey)
        // ALL has no filter string, so no filters are sent
        assertTrue("filters" !in Gson().fromJson(calls.poll(5, TimeUnit.SECONDS)!!.body, Map::class.java))

        status = 400
        answer = """{"message":"Invalid index","status":400}"""
        // A 400 reply becomes LoadResult.Error rather than an exception thrown out of load.
        assertTrue(load(pagingSource(SearchFacetFilter.ALL), 0) is PagingSource.LoadResult.Error)
    }

    @Test
    fun aClickAfterASearchSendsItsQueryIdAndPosition() {
        answer = """{"status":200,"message":"OK"}"""
        // The query id is set first so that the click that follows is sent with it.
        algoliaRepository.notifyQueryId("q-9")
        algoliaRepository.performHitTracker(AlgoliaHits(objectID = "o1", text = "First", position = 0))

        // Allows up to 10 seconds for the event request to arrive.
        val call = calls.poll(10, TimeUnit.SECONDS)!!
        assertEquals("/1/events", call.path)
        val events = Gson().fromJson(call.body, Map::class.java)["events"] as List<*>
        val click = events.map { it as Map<*, *> }.first { it["eventType"] == "click" }
        assertEquals("q-9", click["queryID"])
        // Position 0 on the hit is sent as 1.
        assertEquals(listOf(1.0), click["positions"])
        assertEquals(listOf("o1"), click["objectIDs"])
        // The user token is the device_id preference.
        assertEquals(prefs.getString("device_id", null), click["userToken"])
    }

    @Test
    fun myFeedSearchesOnlyTheSubscribedIds() = runBlocking {
        val appManager = AppManager(prefs, Gson())
        val myFeed = MyFeedRepository_Factory.newInstance(
            AlgoliaSearchModule_ProvidesSearchClientFactory.providesSearchClient(),
            searchIndex, AlgoliaSearchMapper_Factory.newInstance(), appManager
        )
        // Without subscriptions nothing is asked for
        assertTrue(myFeed.loadMyFeed(null, 0, 10).hits.isEmpty())
        // 300 ms is the window in which a stray request would have to arrive for this to fail.
        assertNull(calls.poll(300, TimeUnit.MILLISECONDS))

        appManager.subscriptionData = SubscriptionData(topics = listOf("a"), categories = listOf("b"))
        answer = """{"hits":[{"objectID":"o3","nid":13,"title":"Mine"}],"nbHits":1,"nbPages":1,
            "page":0,"hitsPerPage":10,"processingTimeMS":1,"query":"","params":""}"""
        assertEquals(listOf("Mine"), myFeed.loadMyFeed(null, 0, 10).hits.map { it.title })
        val body = Gson().fromJson(calls.poll(5, TimeUnit.SECONDS)!!.body, Map::class.java)
        // Subscribed topic a and category b are ORed under the 8w_my_feed facet, then ANDed with
        // the allowed types.
        assertEquals("( 8w_my_feed:a OR 8w_my_feed:b ) AND ( type:author OR type:video OR type:article )", body["filters"])
    }

    @Test
    fun suggestionsComeFromTheSuggestionIndexOrTheSearchTitles() {
        val viewModel = SearchViewModel(
            searchRepository, TextSizeRepository(AppManager(prefs, Gson())), algoliaRepository,
            FontVariantRepository(AppManager(prefs, Gson()))
        )
        // Observing forever keeps the LiveData active, so it receives values without a lifecycle
        // owner.
        val suggestions = viewModel.searchSuggestions.also { it.observeForever {} }
        // Returns the path asked for once the suggestions show [expected]
        fun fetch(switchIndex: Boolean, expected: String): String {
            viewModel.fetchSearchSuggestions("hel", switchIndex)
            val call = calls.poll(5, TimeUnit.SECONDS)!!
            // Up to 50 rounds of 100 ms, about 5 seconds. Each round runs the main looper, so
            // posted LiveData updates are delivered before the next check.
            repeat(50) {
                if (suggestions.value?.map { it.query } == listOf(expected)) return call.path
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            throw AssertionError("suggestions are ${suggestions.value}")
        }

        answer = """{"hits":[{"objectID":"s1","query":"hello","popularity":3}],"nbHits":1,
            "processingTimeMS":1,"query":"hel","params":""}"""
        // switchIndex false queries the query-suggestion index and shows the header.
        assertEquals("/1/indexes/${AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory.provideQuerySuggestionIndex()}/query",
            fetch(false, "hello"))
        assertEquals(true, viewModel.headerVisibilityLiveData.value)

        answer = """{"hits":[{"objectID":"o1","nid":11,"title":"Hello world"}],"nbHits":1,
            "processingTimeMS":1,"query":"hel","params":""}"""
        // switchIndex true queries the search index, takes hit titles as suggestions and hides the
        // header.
        assertEquals("/1/indexes/$searchIndex/query", fetch(true, "Hello world"))
        assertEquals(false, viewModel.headerVisibilityLiveData.value)
    }

    @Test
    fun aGalleryShownByAStatusListKeepsItsSingleUrl() {
        // hero_gallery_status is a one-element list next to a single URL string.
        answer = """{"hits":[{"objectID":"o1","nid":11,"title":"First","type":"article",
            "hero_gallery_status":[true],"hero_gallery_url":"https://a.b/g.jpg"}],
            "nbHits":1,"nbPages":1,"page":0,"hitsPerPage":20,"processingTimeMS":1,"query":"hello","params":""}"""

        val hit = (load(pagingSource(SearchFacetFilter.ALL), null) as PagingSource.LoadResult.Page).data.single()

        // That one URL counts as one gallery item.
        assertEquals(1, hit.toStory(TextSize.MEDIUM).galleryItemCount)
    }
}

/*
 * Runs a JDK HttpServer on a loopback port and points the Algolia client at it through system
 * properties. MyFeedPagingSource is then driven through a repository built from the generated
 * factories. The server answers every path with whatever JSON is in answer at that moment, so the
 * test sets answer before each load. The first load shows a followed hit becoming a banner without
 * a date, with keys of null and 1. The second load shows an empty hits list ending the feed.
 */
package com.valnedor.sg.channel8news.content.datasource.myFeed

import android.content.Context
import androidx.paging.PagingSource
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper_Factory
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository_Factory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvideSearchIndexFactory
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesSearchClientFactory
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerStraightStory
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The My Feed page's rows: the followed stories from an Algolia stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class MyFeedPagingSourceTest {

    /**
     * This body is sent for every request. It is reassigned between loads to script the next
     * reply.
     */
    private var answer = "{}"
    /**
     * Port 0 lets the system choose a free port. The properties are set only after start, so the
     * bound port can be read from address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
        // These are set when the test instance is built, so they are already in place when the
        // test body calls the Algolia factories.
        System.setProperty("algolia.hosts", "127.0.0.1:${address.port}")
        System.setProperty("algolia.appId", "TESTAPP")
        System.setProperty("algolia.apiKey", "test-key")
    }

    /**
     * SharedPreferenceUtils is initialised as the context is taken, before any test code runs.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also { SharedPreferenceUtils.init(it) }

    /**
     * A delay of 0 stops the server at once after each test.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun followedStoriesBecomeDatelessBannersAndAnEmptyPageEndsTheFeed() = runBlocking {
        val appManager = AppManager(context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), Gson())
        // Gives the manager one followed topic, "a", before the repository is built around it.
        appManager.subscriptionData = SubscriptionData(topics = listOf("a"))
        val repository = MyFeedRepository_Factory.newInstance(
            AlgoliaSearchModule_ProvidesSearchClientFactory.providesSearchClient(),
            AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex(),
            AlgoliaSearchMapper_Factory.newInstance(), appManager
        )
        val source = MyFeedPagingSource(repository, TextSize.MEDIUM, FontVariant.SIMPLIFIED)
        answer = """{"hits":[{"objectID":"o1","nid":11,"title":"Followed","type":"article"}],"nbHits":1,
            "nbPages":1,"page":0,"hitsPerPage":20,"processingTimeMS":1,"query":"","params":""}"""

        // A Refresh with a null key loads page 0. The cast makes the test fail if the load
        // returned anything other than a Page.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        val banner = page.data.single() as BannerStraightStory
        assertEquals("Followed", banner.story.title)
        assertFalse(banner.showDate)
        // The first page has no previous key, and the next key is the loaded page plus one: 0 + 1
        // = 1.
        assertNull(page.prevKey)
        assertEquals(1, page.nextKey)

        // Page 1 answers with no hits even though nbHits is still 1. An empty hits list alone is
        // what ends the feed.
        answer = """{"hits":[],"nbHits":1,"nbPages":1,"page":1,"hitsPerPage":20,"processingTimeMS":1,
            "query":"","params":""}"""
        val last = source.load(PagingSource.LoadParams.Append(1, 20, false)) as PagingSource.LoadResult.Page
        assertNull(last.nextKey)
        // prevKey is one less than the appended key 1, giving 0.
        assertEquals(0, last.prevKey)
    }
}

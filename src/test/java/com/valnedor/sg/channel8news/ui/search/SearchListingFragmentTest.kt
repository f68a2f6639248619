/*
 * Robolectric tests of the search results screen, reached either by navigating to it with a query
 * argument or by submitting a query in the search screen's SearchView. launchWithIndex sets system
 * properties that point the search client at the same local port api serves on, registers three
 * index records and an app-info answer, then launches MainActivity online. awaitResults waits
 * until the results RecyclerView has exactly the expected number of rows and reads each row's
 * title. close clears the properties after each test.
 */
package com.valnedor.sg.channel8news.ui.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.goOnline
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search results page: the search index's stories that match the query the user searched,
 * here or on the search screen. */
@RunWith(RobolectricTestRunner::class)
class SearchListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
        // System properties outlive the test instance, so they must be cleared here or they reach
        // the next test.
        listOf("algolia.hosts", "algolia.appId", "algolia.apiKey").forEach(System::clearProperty)
    }

    @Test
    fun aSearchListsTheIndexStoriesThatMatch() {
        val activity = launchWithIndex()
        // The query travels in the argument named searchQuery.
        activity.requireMainNavController().navigate(R.id.navigateSearchListingFragment, bundleOf("searchQuery" to "台风"))

        // Of the three registered records, only the two whose titles contain the query appear, one
        // of them of type video.
        assertEquals(listOf("台风来袭", "台风过后"), awaitResults(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flNoSearchResults).visibility)
        // The searched query shows in the toolbar's field, not behind a collapsed search icon.
        val searchView = activity.findViewById<SearchView>(R.id.search_view)
        assertEquals("台风", searchView.query.toString())
        assertFalse(searchView.isIconified)
    }

    @Test
    fun aQueryTypedOnTheSearchScreenListsTheIndexStoriesThatMatch() {
        val activity = launchWithIndex()
        activity.requireMainNavController().navigate(R.id.searchFragment)
        val searchView = awaitIdling("the search screen") {
            activity.findViewById<SearchView>(R.id.search_view)?.takeIf { it.isShown }
        }

        // Spaces around the query with submit true check that the query is trimmed, as the field's
        // text below shows.
        searchView.setQuery(" 台风 ", true)

        assertEquals(listOf("台风来袭", "台风过后"), awaitResults(activity))
        assertEquals("台风", activity.findViewById<SearchView>(R.id.search_view).query.toString())
    }

    @Test
    fun aQueryTypedOverTheSearchedOneStaysWhenTheScreenIsRotated() {
        val activity = launchWithIndex()
        activity.requireMainNavController().navigate(R.id.navigateSearchListingFragment, bundleOf("searchQuery" to "台风"))
        assertEquals(listOf("台风来袭", "台风过后"), awaitResults(activity))
        // Submit is false here, so this is typing alone; the list still changes to the one
        // matching record.
        activity.findViewById<SearchView>(R.id.search_view).setQuery("股市", false)
        assertEquals(listOf("股市收盘"), awaitResults(activity, 1))

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchListingFragment
        // Calling onConfigurationChanged directly rehearses a rotation without recreating the
        // activity; the typed query, not the navigation argument, must stay in the field.
        fragment.onConfigurationChanged(activity.resources.configuration)

        assertEquals("股市", activity.findViewById<SearchView>(R.id.search_view).query.toString())
    }

    /** Starts the app with the index's records in the API stand-in, which the search client asks. */
    private fun launchWithIndex(): MainActivity {
        // The search host reuses the port of the API URL property, so one local server answers
        // both clients.
        val port = URI(System.getProperty(NetworkModule.API_URL_PROPERTY)).port
        System.setProperty("algolia.hosts", "127.0.0.1:$port")
        System.setProperty("algolia.appId", "TESTAPP")
        System.setProperty("algolia.apiKey", "test-key")
        // The path is built from the module's provided index name, so it follows any change to
        // that name.
        api.put("1/indexes/${AlgoliaSearchModule.provideSearchIndex()}", """[
            {"objectID":"a1","nid":11,"title":"台风来袭","type":"article"},
            {"objectID":"a2","nid":12,"title":"股市收盘","type":"article"},
            {"objectID":"v1","nid":13,"title":"台风过后","type":"video"}]""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        return launch()
    }

    private fun awaitResults(activity: MainActivity, count: Int = 2): List<String> {
        val results = awaitIdling("the search results") {
            activity.findViewById<RecyclerView>(R.id.searchResultRv)?.takeIf { it.childCount == count }
        }
        // Rows are read by position from 0 to count - 1, so the asserted order is the order of the
        // list's rows.
        return (0 until count).map { titleOf(results.getChildAt(it)) }
    }

    private fun titleOf(row: View): String = row.findViewById<TextView>(R.id.tvTitleArticle).text.toString()

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // goOnline runs before the activity is built, so the app starts with a connection.
        goOnline()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}

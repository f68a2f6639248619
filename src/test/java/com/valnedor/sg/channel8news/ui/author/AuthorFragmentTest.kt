/*
 * Runs the real main activity under Robolectric against ApiStandIn, which answers the author,
 * author story list and app-info paths put before launch. The test waits for the splash fragment
 * and navigates from its controller with the generated author direction. It then polls with
 * awaitTaskByTask until the author fragment is the nav host's primary fragment and its list and
 * English name have loaded. The After step closes the API server and lands UAirship after each
 * test.
 */
package com.valnedor.sg.channel8news.ui.author

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An author's page, opened as a story's author link opens it: the author's names and stories. */
@RunWith(RobolectricTestRunner::class)
class AuthorFragmentTest {
    /**
     * JUnit makes a new test instance for each test method, so each test puts its own responses on
     * a server of its own.
     */
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun authorPageListsTheAuthorsStories() {
        api.put("v1/author/5", """[{"nid":"5","uuid":"au5","title":"林小明","english_name":"Lin Xiaoming","link":"/author/lin"}]""")
        api.put("v1/entity-list/author/5/page=0", """{"uuid":"list-u","results":[
            {"nid":"701","uuid":"s1","title":"新加坡天气转凉"},{"nid":"702","uuid":"s2","title":"地铁新线开通"}]}""")
        // A request without a page answers with no results, so only the two page-0 stories can
        // appear; the item count check below relies on that.
        api.put("v1/entity-list/author/5", """{"results":[]}""")
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // The two arguments are the nid and uuid of the author put above, "5" and "au5".
        splash.mainNavController.navigate(NavGraphDirections.navigateAuthorFragment("5", "au5"))

        val screen = awaitTaskByTask("the author page") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? AuthorFragment
        }
        // Polled until both titles are among the list's texts, since the rows bind only after the
        // page request returns; takeIf yields null, and so another poll, until then.
        val list = awaitTaskByTask("the author's stories") {
            screen.view?.findViewById<RecyclerView>(R.id.rv_content)
                ?.takeIf { texts(it).containsAll(listOf("新加坡天气转凉", "地铁新线开通")) }
        }
        assertEquals(2, list.adapter!!.itemCount)
        // ifEmpty turns the empty text shown before the author loads into null, so the poll keeps
        // waiting rather than returning a blank name.
        assertEquals("Lin Xiaoming", awaitTaskByTask("the author's name") {
            screen.requireView().findViewById<TextView>(R.id.tv_english_title).text.toString().ifEmpty { null }
        })
    }
}

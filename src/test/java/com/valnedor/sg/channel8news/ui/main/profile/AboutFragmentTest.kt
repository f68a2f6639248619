/*
 * Opens an about page the way the profile screen does. The update-dialog answer holds MainActivity
 * on its splash, and the test navigates the main graph into the profile graph and then to the
 * about destination with id, type and title arguments. ApiStandIn serves article 7 with one text
 * block. The test then waits, running tasks one by one, for the about fragment and its single
 * block row, and checks the title.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An about page opened from the profile screen: its article's blocks as a list, under the given title. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun aboutPageListsItsArticleUnderTheTitle() {
        // Article 7 matches the KEY_ABOUT_ID argument below, and its content holds one text block,
        // so one row is expected.
        api.put("v1/article/7", """[{"nid":"7","uuid":"u7","title":"About us",
            "content":[{"bundle":"text","body":"<p>Hello</p>"}]}]""")
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The splash is the primary navigation fragment of the main nav host, and its
        // mainNavController is what the test drives.
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // The profile screen's about action, with the arguments ProfileFragment.navigateAboutDetails gives it.
        splash.mainNavController.navigate(R.id.profile_nav_graph)
        // The title shown is the KEY_TOOL_TITLE argument; here it equals the article's own title.
        splash.mainNavController.navigate(R.id.navigateAboutFragment, bundleOf(
            AboutFragment.KEY_ABOUT_ID to "7", AboutFragment.KEY_ABOUT_TYPE to "/about", AboutFragment.KEY_TOOL_TITLE to "About us"))

        val screen = awaitTaskByTask("the about screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? AboutFragment
        }
        // Waits for exactly one laid-out block row.
        val list = awaitTaskByTask("the about page's blocks") {
            screen.view?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.childCount == 1 }
        }
        assertEquals("About us", screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        // itemCount confirms that the adapter holds one item, not only that one row is attached.
        assertEquals(1, list.adapter!!.itemCount)
    }
}

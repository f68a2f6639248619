package com.valnedor.sg.channel8news.ui.main.profile

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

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
        api.put("v1/article/7", """[{"nid":"7","uuid":"u7","title":"About us",
            "content":[{"bundle":"text","body":"<p>Hello</p>"}]}]""")
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = await("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // The profile screen's about action, with the arguments ProfileFragment.navigateAboutDetails gives it.
        splash.mainNavController.navigate(R.id.profile_nav_graph)
        splash.mainNavController.navigate(R.id.navigateAboutFragment, bundleOf(
            AboutFragment.KEY_ABOUT_ID to "7", AboutFragment.KEY_ABOUT_TYPE to "/about", AboutFragment.KEY_TOOL_TITLE to "About us"))

        val screen = await("the about screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? AboutFragment
        }
        val list = await("the about page's blocks") {
            screen.view?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.childCount == 1 }
        }
        assertEquals("About us", screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** Runs the main looper one task at a time (moving its clock on when idle) until [value] gives non-null. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            if (looper.isIdle) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
                Thread.sleep(5)
            } else {
                looper.runOneTask()
            }
        }
    }
}

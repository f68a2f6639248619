package com.valnedor.sg.channel8news.ui.bookmark

import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** The bookmarks screen of the main graph. */
@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun profileBookmarkEntryOpensTheBookmarksScreen() {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = await("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // The profile screen's bookmark entry.
        splash.mainNavController.navigate(R.id.profile_nav_graph)
        splash.mainNavController.navigate(R.id.navigateBookmark)

        val screen = await("the bookmarks screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? BookmarkFragment
        }
        val title = await("the screen's title") { screen.view?.findViewById<TextView>(R.id.tb_title) }
        assertEquals(activity.getString(R.string.title_bookmark), title.text.toString())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<TextView>(R.id.tv_edit).visibility)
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

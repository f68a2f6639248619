package com.valnedor.sg.channel8news.ui

import android.os.Looper
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** BaseFragment's navigation members, called on a screen of the running app. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentNavigationTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun openArticleFragmentOpensTheSwipeArticleInTheMetadataTheme() {
        // A newer app version holds the app on its splash screen, which opens the article.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"dark"}]""")
        val activity = launchMainActivity()
        val navController = activity.requireMainNavController()
        val splash = await("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        splash.openArticleFragment("1001", contentSection = "latest")

        val entry = await("the article") {
            navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.swipeArticleFragment }
        }
        assertEquals("1001", entry.arguments?.getString(SwipeArticleFragment.KEY_STORY_ID))
        assertEquals("dark", entry.arguments?.getString(SwipeArticleFragment.KEY_DEFAULT_THEME))
        assertEquals(splash.pageType, entry.arguments?.getString(SwipeArticleFragment.KEY_OPENED_FROM_PAGE_TYPE))
    }

    /**
     * Runs the main looper one task at a time (moving its clock on when idle) until [value] gives
     * non-null, so the test sees the navigation before the next screen is drawn.
     */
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

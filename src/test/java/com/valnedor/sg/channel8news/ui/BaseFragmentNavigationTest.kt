/*
 * Launches MainActivity through launchMainActivity, waits for the splash screen, and calls
 * BaseFragment's openArticleFragment on it. It then waits for a SwipeArticleFragment back stack
 * entry and checks its arguments. The story id must carry through, the default theme must come
 * from data-theme in the article-meta answer for 1001, and the opened-from page type must be the
 * splash's own pageType.
 */
package com.valnedor.sg.channel8news.ui

import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BaseFragment's navigation members, called on a screen of the running app. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentNavigationTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        // After each test api is closed and the shared UAirship is landed, so the next test starts
        // without them.
        api.close()
        UAirship.land()
    }

    @Test
    fun openArticleFragmentOpensTheSwipeArticleInTheMetadataTheme() {
        // A newer app version holds the app on its splash screen, which opens the article.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        // The metadata gives data-theme dark, which is the value expected under KEY_DEFAULT_THEME
        // below.
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"dark"}]""")
        val activity = launchMainActivity()
        // This controller is taken once, before the splash is awaited, and it is the one polled
        // for the article entry.
        val navController = activity.requireMainNavController()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        splash.openArticleFragment("1001", contentSection = "latest")

        val entry = awaitTaskByTask("the article") {
            // Waits until the current back stack entry is the swipe article destination, since the
            // article does not open at once.
            navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.swipeArticleFragment }
        }
        assertEquals("1001", entry.arguments?.getString(SwipeArticleFragment.KEY_STORY_ID))
        assertEquals("dark", entry.arguments?.getString(SwipeArticleFragment.KEY_DEFAULT_THEME))
        // The expected value is read from the splash itself, so the check holds whatever page type
        // SplashFragment reports.
        assertEquals(splash.pageType, entry.arguments?.getString(SwipeArticleFragment.KEY_OPENED_FROM_PAGE_TYPE))
    }
}

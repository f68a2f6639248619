/*
 * Robolectric test that opens the shorts player from the splash screen and checks that its share
 * button sends the short's share URL. api answers the first vertical-video page with one short and
 * the next page with none, plus the app-info answer that keeps the app on splash. launch keeps the
 * ActivityController so close can shut the activity down before api closes and Airship lands. The
 * test waits in turn for the tutorial dialog, the share button and the shorts destination, then
 * clicks share.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import android.content.Intent
import android.view.View
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialDialog
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The shorts player, opened as BaseFragment.openShortsVideo opens it. */
@RunWith(RobolectricTestRunner::class)
class ShortsComposeFragmentTest {
    private val api = ApiStandIn()
    /**
     * Null until launch runs; close skips it when no activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // The activity is closed first, while api still answers.
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun theOpenedShortIsSharedWithItsUrl() {
        api.put("v1/vertical-video/news", """{"results":[{"nid":"21","uuid":"u21","title":"竖屏一",
            "share_url":"https://www.newsportal.example/shorts/21","video":{"video_title":"竖","is_portrait_video":"1"}}]}""")
        // The empty later page leaves the one short as the whole list.
        api.put("v1/vertical-video/news/page=1", """{"results":[]}""")
        // A newer app version holds the app on its splash screen, which opens the player.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launch()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // The id and category match the registered item and path.
        splash.openShortsVideo("21", "news", "https://video.example/21.m3u8", false)

        // A first visit shows the tutorial over the player.
        val tutorial = awaitTaskByTask("the tutorial") { ShadowDialog.getLatestDialog() as? ShortsTutorialDialog }
        assertTrue(tutorial.isShowing)
        val share = awaitTaskByTask("the short's share button") { activity.findViewById<View>(R.id.share_button) }
        assertEquals(R.id.shortsComposeFragment, activity.requireMainNavController().currentDestination?.id)

        share.performClick()

        // Sharing starts a chooser, and the send intent travels inside its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The check is contains, not equals, so other text may surround the URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.newsportal.example/shorts/21"))
    }

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }
}

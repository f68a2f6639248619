/*
 * Robolectric test that reaches the UGC page through the splash fragment's navigation controller
 * and checks its title, its description and the mail its email row starts. After the app-info
 * answer keeps the app on splash, each step waits in turn: first for the splash, then for the
 * UgcFragment as primary navigation fragment, then for its view. The click's result is read back
 * from the activity's shadow as the next started intent, a SENDTO with the mailto scheme that
 * carries DEFAULT_EMAIL and DEFAULT_SUBJECT.
 */
package com.valnedor.sg.channel8news.ui.ugc

import android.content.Intent
import android.widget.TextView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The UGC page: it names the newsroom's address, and its email row starts a mail to it. */
@RunWith(RobolectricTestRunner::class)
class UgcFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun emailRowStartsAMailToTheNewsroom() {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // Navigation goes through the splash fragment's controller, since the app stays on splash.
        splash.mainNavController.navigate(R.id.navigateUgcFragment)

        val screen = awaitTaskByTask("the UGC page") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? UgcFragment
        }
        // The fragment can be primary before its view exists, so the view gets its own wait.
        val view = awaitTaskByTask("the page's view") { screen.view }
        assertEquals(activity.getString(R.string.title_ugc), view.findViewById<TextView>(R.id.tb_title).text.toString())
        // The check is contains, so the description may hold other text around the address.
        assertTrue(view.findViewById<TextView>(R.id.tv_description).text.contains(UgcFragment.DEFAULT_EMAIL))

        view.findViewById<TextView>(R.id.tv_email).performClick()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // EXTRA_EMAIL is a string array, and it must hold exactly the one address.
        assertArrayEquals(arrayOf(UgcFragment.DEFAULT_EMAIL), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(UgcFragment.DEFAULT_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}

/*
 * Checks that SplashFragment.openLiveStreamDetailsFragment opens the live stream destination,
 * which lists every stream of the page's livelist component, shows the page title and puts the
 * stream named in the call into the player list. api gets JSON for the landing and its two
 * components, and the app-info update holds the app at splash. The opener is then called on the
 * splash fragment, found as the main nav host's primary navigation fragment. Each RecyclerView is
 * awaited until it reaches its expected child count before the asserts run.
 */
package com.valnedor.sg.channel8news.ui.livestream

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A live stream's page, opened as BaseFragment.openLiveStreamDetailsFragment opens it. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamDetailsFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsThePageStreamsAndPlaysTheOneNamed() {
        // Landing 77 names two components by view mode, livelist ll and liveblog lb, each with its
        // own livestream-data path below.
        api.put("v1/landing/77", """{"result":{"url":"https://www.newsportal.example/live","title":"直播","uuid":"page-u",
            "layout":[{"layout_section":{"component":[{"uuid":"ll","view_mode":"livelist"},{"uuid":"lb","view_mode":"liveblog"}]}}]}}""")
        api.put("v1/livestream-data/ll", """{"result":{"data":{"livestreams":[
            {"mid":"m1","name":"频道一","field_brightcove_id":"b1"},{"mid":"m2","name":"频道二","field_brightcove_id":"b2"}]}}}""")
        // The liveblog component carries no blogs.
        api.put("v1/livestream-data/lb", """{"result":{"data":{"liveblogs":[]}}}""")
        // A newer app version holds the app on its splash screen, which opens the page.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The as? cast gives null until the primary navigation fragment is a SplashFragment, so
        // the wait lasts until the splash is shown.
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // Because 频道二 is the second stream, the last check fails if the player shows the first
        // stream in its place.
        splash.openLiveStreamDetailsFragment("77", "频道二")

        val streams = awaitTaskByTask("the page's streams") {
            // Two children, one for each stream in ll's data.
            activity.findViewById<RecyclerView>(R.id.rv_live_stream_item)?.takeIf { it.childCount == 2 }
        }
        assertEquals(R.id.liveStreamDetailsFragment, activity.requireMainNavController().currentDestination?.id)
        assertTrue(texts(streams).containsAll(listOf("频道一", "频道二")))
        assertEquals("直播", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The stream named in the arguments is the one in the player.
        val player = awaitTaskByTask("the selected stream's player") {
            // Non-null once the blog list holds a single child.
            activity.findViewById<RecyclerView>(R.id.rv_live_blog)?.takeIf { it.childCount == 1 }
        }
        // Only texts starting with 频道 are kept, so other player texts drop out and exactly 频道二
        // must remain.
        assertEquals(listOf("频道二"), texts(player).filter { it.startsWith("频道") })
    }
}

/*
 * Launches MainActivity by its package launch intent under Robolectric with a paused
 * choreographer, then navigates to the CA listing fragment with a light mode argument. ApiStandIn
 * answers the first programme page with two entries and the next page with none, and awaitIdling
 * polls until the listing's RecyclerView has two children. The activity controller is kept in a
 * field so the After step can close it and drain its work before the server and UAirship are shut.
 */
package com.valnedor.sg.channel8news.ui.ca

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The CA listing page: the programmes the API lists, opened as the video page opens it. */
@RunWith(RobolectricTestRunner::class)
class CAListingFragmentTest {
    private val api = ApiStandIn()
    /**
     * Null until launch runs, so the After step skips the close when a test never launched the
     * activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheProgrammesOfTheApi() {
        api.put("v1/entity-list/taxonomy/watch_program/category=news", """{"uuid":"ca-u","results":[
            {"name":"狮城有约","tid":"11","english_name":"Hello Singapore","nid":"501"},
            {"name":"焦点","tid":"12","english_name":"Focus","nid":"502"}]}""")
        // An empty second page ends the list, so only the two first-page programmes are expected.
        api.put("v1/entity-list/taxonomy/watch_program/category=news/page=1", """{"uuid":"ca-u","results":[]}""")
        val activity = launch()
        activity.requireMainNavController().navigate(R.id.navigateCAListingFragment, bundleOf(CAListingFragment.KEY_CALISTING_MODE to "light"))

        val list = awaitIdling("the listed programmes") {
            activity.findViewById<RecyclerView>(R.id.rcv_ca_listing)?.takeIf { it.childCount == 2 }
        }

        // The destination check shows the navigation landed on the listing itself, not only that a
        // list with this id exists.
        assertEquals(R.id.caListingFragment, activity.requireMainNavController().currentDestination?.id)
        assertTrue(texts(list).containsAll(listOf("狮城有约", "Hello Singapore", "焦点", "Focus")))
        // The not-found panel must stay hidden when the programme list loads.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.page_not_found_container).visibility)
    }

    private fun launch(): MainActivity {
        // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
        // forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup drives the activity through create, start and resume; the controller is stored
        // before that, so a failure during setup still leaves it for the After step to close.
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }
}

/*
 * Launches MainActivity and navigates to AstrologyLandingFragment with the Zodiac type. It then
 * checks the sign grid, the details pager a tapped sign opens, and the share Intent sent from that
 * pager. The landing list is registered under v1/entity-list/horoscope, and each sign's details
 * under v1/horoscope/ plus its related_content_id. launch() pauses the Choreographer before
 * building the activity. close() drains the controller, closes the api and lands UAirship.
 */
package com.valnedor.sg.channel8news.ui.astrology

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The zodiac/horoscope landing page: the signs of its type from the API, in the API's order; a
 * sign tapped there opens its details. */
@RunWith(RobolectricTestRunner::class)
class AstrologyLandingFragmentTest {
    private val api = ApiStandIn()
    /**
     * Set in launch(); close() skips it when no activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun zodiacLandingListsOnlyTheZodiacSigns() {
        // One Horoscope entry and two Zodiac entries, so only the last two belong on the Zodiac
        // landing, in this order.
        api.put("v1/entity-list/horoscope", """{"uuid":"landing-1","result":[
            {"tid":"1","term_name":"白羊座","parent_term":"Horoscope","related_content_id":"201"},
            {"tid":"9","term_name":"鼠","parent_term":"Zodiac","related_content_id":"301"},
            {"tid":"10","term_name":"牛","parent_term":"Zodiac","related_content_id":"302"}]}""")
        val activity = launch()
        activity.requireMainNavController().navigate(
            R.id.navigateAstrologyLandingFragment,
            bundleOf(AstrologyLandingFragment.KEY_ASTROLOGY_TYPE to AstrologyType.Zodiac)
        )

        // The grid counts as ready only when it holds exactly two children, one per Zodiac sign.
        val grid = awaitIdling("the zodiac signs") {
            activity.findViewById<RecyclerView>(R.id.rcv_zodiac)?.takeIf { it.childCount == 2 }
        }

        // Empty texts are dropped so that only the sign names are compared.
        assertEquals(listOf("鼠", "牛"), texts(grid).filter { it.isNotEmpty() })
        // Once loaded, both the spinner and the not-found view are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar_loading).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.page_not_found_container).visibility)
    }

    @Test
    fun aSignTappedOnTheLandingShowsItsDetails() {
        api.put("v1/entity-list/horoscope", """{"uuid":"landing-1","result":[
            {"tid":"9","term_name":"鼠","parent_term":"Zodiac","related_content_id":"301"},
            {"tid":"10","term_name":"牛","parent_term":"Zodiac","related_content_id":"302"}]}""")
        // Each sign's short_title is what its page shows in tv_date.
        api.put("v1/horoscope/301", """{"result":[{"nid":"301","name":"鼠","short_title":"鼠年","parent_target_id":"1"}]}""")
        api.put("v1/horoscope/302", """{"result":[{"nid":"302","name":"牛","short_title":"牛年","parent_target_id":"1"}]}""")
        val activity = launch()
        activity.requireMainNavController().navigate(
            R.id.navigateAstrologyLandingFragment,
            bundleOf(AstrologyLandingFragment.KEY_ASTROLOGY_TYPE to AstrologyType.Zodiac)
        )
        val grid = awaitIdling("the zodiac signs") {
            activity.findViewById<RecyclerView>(R.id.rcv_zodiac)?.takeIf { it.childCount == 2 }
        }

        // Child 1 is the second Zodiac entry, whose related_content_id 302 selects its details
        // response.
        grid.getChildAt(1).performClick()

        val page = awaitIdling("the tapped sign's details") {
            // ViewPager2's first child is its internal RecyclerView. The holder at currentItem is
            // the page on screen, accepted once its title is filled.
            activity.findViewById<ViewPager2>(R.id.pager_details)?.let { pager ->
                (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            }?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
        assertEquals("牛", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("牛年", page.findViewById<TextView>(R.id.tv_date).text.toString())
    }

    @Test
    fun theShareAfterTheNextArrowSendsTheSignOnScreen() {
        api.put("v1/entity-list/horoscope", """{"uuid":"landing-1","result":[
            {"tid":"9","term_name":"鼠","parent_term":"Zodiac","related_content_id":"301"},
            {"tid":"10","term_name":"牛","parent_term":"Zodiac","related_content_id":"302"}]}""")
        // Each sign's link is what the share sends.
        api.put("v1/horoscope/301", """{"result":[{"nid":"301","name":"鼠","link":"https://example.com/zodiac/rat","parent_target_id":"1"}]}""")
        api.put("v1/horoscope/302", """{"result":[{"nid":"302","name":"牛","link":"https://example.com/zodiac/ox","parent_target_id":"1"}]}""")
        val activity = launch()
        activity.requireMainNavController().navigate(
            R.id.navigateAstrologyLandingFragment,
            bundleOf(AstrologyLandingFragment.KEY_ASTROLOGY_TYPE to AstrologyType.Zodiac)
        )
        awaitIdling("the zodiac signs") {
            activity.findViewById<RecyclerView>(R.id.rcv_zodiac)?.takeIf { it.childCount == 2 }
        }.getChildAt(0).performClick()
        val pager = awaitIdling("the first sign's details") { activity.findViewById<ViewPager2>(R.id.pager_details) }
        // Waits until the on-screen page's title equals name, which tells that the pager has
        // reached that sign.
        fun shown(name: String) = awaitIdling(name) {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.toString() == name }
        }

        // iv_next on the first sign's page moves the pager to the second sign.
        shown("鼠").findViewById<View>(R.id.iv_next).performClick()
        shown("牛")
        (pager.parent as View).findViewById<View>(R.id.btShare).performClick()

        // The started activity is a chooser, and the actual send Intent is its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the link of the sign on screen, 302's, with a leading space.
        assertEquals(" https://example.com/zodiac/ox", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun launch(): MainActivity {
        // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
        // forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is stored before setup() so close() can still drain it if setup throws.
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }
}

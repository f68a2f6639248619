/*
 * Launches MainActivity from its launcher intent with a news menu on api, finds the shown
 * HomeFragment three fragment levels down, and drives its top bar buttons, its category tab row
 * and a light menu's bar colors. The Choreographer is paused, so frames come only as the looper
 * clock moves. idle moves the clock 100 ms at a time, and awaitIdling waits on a condition. One
 * test saves a category order through SharedPreferenceUtils and removes it in finally.
 */
package com.valnedor.sg.channel8news.ui.main.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import com.valnedor.sg.channel8news.ui.visibleTexts
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getAttrColor
import java.time.Duration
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

/** The home tab as the app opens it: its top bar and the category row of a menu page. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val api = ApiStandIn()
    /**
     * Set by launchHome before setup, so close can shut down an activity even if it only half
     * started.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun topBarOpensSearchInboxAndProfile() {
        val home = launchHome()
        val activity = home.requireActivity() as MainActivity

        // Search opens on the activity's main nav controller, while inbox and profile open on the
        // home fragment's own controller.
        home.requireView().findViewById<View>(R.id.btn_search).performClick()
        awaitIdling("the search screen") { activity.requireMainNavController().currentDestination?.id?.takeIf { it == R.id.searchFragment } }
        // Pops back to the home tab and lets the pop settle before the next click.
        activity.requireMainNavController().popBackStack()
        idle()
        home.requireView().findViewById<View>(R.id.btn_inbox).performClick()
        awaitIdling("the inbox") { home.findNavController().currentDestination?.id?.takeIf { it == R.id.inboxFragment } }
        home.findNavController().popBackStack()
        idle()
        home.requireView().findViewById<View>(R.id.btn_profile).performClick()
        awaitIdling("the profile") { home.findNavController().currentDestination?.id?.takeIf { it == R.id.profileFragment } }
    }

    @Test
    fun categoryRowShowsAndATabOpensItsPage() {
        // The News menu's categories: 环球 with tid 12 and 财经 with tid 13.
        api.put("v1/navigation/category/News", """{"result":[
            {"tid":"12","uuid":"n12","name":"环球","english_name":"World"},
            {"tid":"13","uuid":"n13","name":"财经","english_name":"Finance"}]}""")
        // Page 0 of category 12 holds one story, the title awaited after the tab click; the path
        // without a page gives no results.
        api.put("v1/entity-list/category/12/page=0", """{"uuid":"list-12","results":[{"nid":"601","uuid":"s601","title":"环球股市走高"}]}""")
        api.put("v1/entity-list/category/12", """{"results":[]}""")
        val home = launchHome()
        val page = awaitIdling("the category row") {
            home.childFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull {
                // Three tabs: the menu itself plus the two categories.
                it.view?.findViewById<TabLayout>(R.id.tab_layout_menu)?.takeIf { tabs -> tabs.isShown && tabs.tabCount == 3 } != null
            }
        }
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout_menu)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.btn_expand).visibility)
        // Each write of the menu table (the start fetches three tabs' categories) lists the
        // categories anew and selects the kept category: let the start's writes settle.
        repeat(50) { idle(); Thread.sleep(20) }

        // Tab 1 is the first category in API order, 环球 with tid 12.
        tabs.getTabAt(1)!!.view.performClick()

        awaitIdling("the category's stories") { visibleTexts(page.requireView()).takeIf { "环球股市走高" in it } }
    }

    @Test
    fun aSavedCategoryOrderKeepsTheMenuFirstAndTheUnsavedCategories() {
        api.put("v1/navigation/category/News", """{"result":[
            {"tid":"12","uuid":"n12","name":"环球","english_name":"World"},
            {"tid":"13","uuid":"n13","name":"财经","english_name":"Finance"}]}""")
        // The order saved by the navigation dialog's reorder names only the second category.
        RuntimeEnvironment.getApplication()
        // The saved order holds only n13, the uuid of 财经.
        SharedPreferenceUtils.saveString("saved_order_news", "n13")
        try {
            val home = launchHome()

            val page = awaitIdling("the category row") {
                home.childFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull {
                    it.view?.findViewById<TabLayout>(R.id.tab_layout_menu)?.takeIf { tabs -> tabs.isShown && tabs.tabCount == 3 } != null
                }
            }
            val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout_menu)
            // The menu itself first, the saved category next, then the one the saved order lacks.
            assertEquals(listOf("财经", "环球"), (1..2).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        } finally {
            // Removed even when the test fails, so the saved order does not outlive this test.
            SharedPreferenceUtils.remove("saved_order_news")
        }
    }

    @Test
    fun onAThirdLightMenuTheTopBarIconsReadOnItsWhiteBar() {
        // Landing 13 is the third menu's page, with an empty layout.
        api.put("v1/landing/13", """{"result":{"uuid":"m3","title":"生活","layout":[]}}""")
        // The text starts with a comma because launchHome appends it inside the menu array after
        // the news menu.
        val home = launchHome(""",{"uuid":"m3","title":"生活","uri":"/mobile-lifestyle","weight":1,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":13}""")
        val tabs = home.requireView().findViewById<TabLayout>(R.id.home_tab_layout)

        // The tab is found by its text 生活, and clicking its view selects it.
        awaitIdling("the third menu's tab") { (0 until tabs.tabCount).mapNotNull(tabs::getTabAt).firstOrNull { it.text == "生活" } }.view.performClick()

        // Resolved from the theme attribute in the fragment's context, for comparison with the
        // search button's text color.
        val black = home.requireContext().getAttrColor(R.attr.commonColorBlack)
        awaitIdling("the top bar's dark icons") { home.requireView().findViewById<TextView>(R.id.btn_search).takeIf { it.currentTextColor == black } }
    }

    /** The home tab of MainActivity, started from the launcher with one news menu (and [moreMenus]). */
    private fun launchHome(moreMenus: String = ""): HomeFragment {
        // moreMenus is spliced into the array right after the one news menu.
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}$moreMenus]""")
        // The news menu's landing, id 11 as in the menu's ID, with an empty layout.
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[]}}""")
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
        // forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is stored before setup(), so close can still shut the activity down if
        // setup throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        return awaitIdling("the home tab") {
            // Walks the activity's fragments, their children and two more levels, each step
            // keeping the parent as well, and takes the first HomeFragment whose view is shown.
            activity.supportFragmentManager.fragments.asSequence().flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments + it }.flatMap { it.childFragmentManager.fragments + it }
                .filterIsInstance<HomeFragment>().firstOrNull { it.view?.isShown == true }
        }
    }

    /**
     * Moves the paused clock on by 100 ms and runs every task due by then, the paused
     * Choreographer's frames included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/*
 * Drives the navigation dialog that a menu page's expand button opens, inside a fully started
 * MainActivity. launchMenuPage gives ApiStandIn one landing menu and three news categories and
 * starts the app from its launcher intent with a paused choreographer. It then searches nested
 * child fragment managers for the HomeFragment's MenuFragment whose tab row shows four tabs, and
 * lets the start-up writes settle. One test reorders the categories with a drag through
 * CategoryAdapter, saves, closes, and waits for the tab row to show the new order. The other test
 * taps a term report and waits for the web-view destination to carry the report's link.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CategoryAdapter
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

/** The navigation menu that a menu page's expand button opens. */
@RunWith(RobolectricTestRunner::class)
class NavigationDialogFragmentTest {
    private val api = ApiStandIn()
    /**
     * Set in launchMenuPage, so that close can shut the activity down.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun anOrderSavedInTheMenuReordersTheCategoryRow() {
        val page = launchMenuPage()
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout_menu)
        // Reads the labels of the tab row in order from each tab's custom TextView, afresh on
        // every call.
        val row = { (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() } }
        // The landing page 新闻 comes first, followed by the three categories in the order the
        // category response gives them.
        assertEquals(listOf("新闻", "环球", "财经", "体育"), row())

        page.requireView().findViewById<View>(R.id.btn_expand).performClick()
        // Waits for the dialog's first section, the news one, until its category list has all four
        // children.
        val section = awaitIdling("the menu's news section") {
            page.childFragmentManager.fragments.filterIsInstance<NavigationDialogFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rcv_navigation)?.getChildAt(0)
                ?.takeIf { it.findViewById<RecyclerView>(R.id.rcv_categories).childCount == 4 }
        }
        // Reorder mode is switched on before the drag, and idle lets the click take effect.
        section.findViewById<View>(R.id.tv_reorder).performClick()
        idle()
        // A drag moves 体育 ahead of 环球 (the landing page keeps its place); a later bind of the section
        // lists the categories anew, so the drag is made again until its order stands, and saved at once.
        val categories = section.findViewById<RecyclerView>(R.id.rcv_categories).adapter as CategoryAdapter
        // moveItem(3, 1) takes 体育 from index 3 to index 1, which gives 新闻, 体育, 环球, 财经; the block
        // returns null until then, so awaitIdling keeps polling.
        awaitIdling("the dragged order") {
            val order = categories.currentList.map { it.chineseName }
            if (order == listOf("新闻", "环球", "财经", "体育")) categories.moveItem(3, 1)
            order.takeIf { it == listOf("新闻", "体育", "环球", "财经") }
        }
        section.findViewById<View>(R.id.tv_save).performClick()
        idle()
        // single fails unless exactly one dialog fragment is there to close.
        page.childFragmentManager.fragments.filterIsInstance<NavigationDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btn_close).performClick()

        // The tab row is rebuilt from the saved order, so the test waits until the tabs match it.
        awaitIdling("the saved order in the row") { row().takeIf { it == listOf("新闻", "体育", "环球", "财经") } }
    }

    @Test
    fun aTopicReportOpensItsMicroSite() {
        // The news hot-topic list holds one report of apiType term with ID 42; the topic and
        // term-meta paths for 42 give its name and a webview link.
        api.put("v1/hot-topic/news", """[{"title":"航空展","apiType":"term","ID":42}]""")
        api.put("v1/topic/42", """{"result":[{"tid":"42","uuid":"t42","name":"航空展"}]}""")
        api.put("v1/term-meta/42", """[{"name":"航空展","webview":"On","link":"https://airshow.example.com/"}]""")
        val page = launchMenuPage()
        page.requireView().findViewById<View>(R.id.btn_expand).performClick()
        // awaitIdling returns the first child of the special-report list once it exists, and that
        // view is clicked.
        awaitIdling("the menu's special report") {
            page.childFragmentManager.fragments.filterIsInstance<NavigationDialogFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rcv_special_reports)?.getChildAt(0)
        }.performClick()

        // The controller of the page's nav host, on which the web-view destination is expected.
        val pages = NavHostFragment.findNavController(page)
        // The url argument of the webViewFragment entry must equal the link from the term meta.
        assertEquals("https://airshow.example.com/", awaitIdling("the micro-site") {
            pages.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment }?.arguments?.getString("url")
        })
    }

    /** The news menu page of MainActivity's home tab (three categories), started from the launcher, with its category row in. */
    private fun launchMenuPage(): MenuFragment {
        // One enabled landing menu with ID 11, the only tab source besides the categories.
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        // An empty layout, so the landing page has no components to load.
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[]}}""")
        // Three categories under News; together with the landing page they make the four tabs the
        // wait below requires.
        api.put("v1/navigation/category/News", """{"result":[
            {"tid":"12","uuid":"n12","name":"环球","english_name":"World"},
            {"tid":"13","uuid":"n13","name":"财经","english_name":"Finance"},
            {"tid":"14","uuid":"n14","name":"体育","english_name":"Sports"}]}""")
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        // The choreographer is paused, so frames come only when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // controller is set before setup, so close can reach the activity even if setup throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        val page = awaitIdling("the category row") {
            // Searches the activity's fragments and two more levels of child fragments, keeping
            // each parent as well, for a HomeFragment, then takes the first child MenuFragment
            // whose tab row is shown with four tabs.
            activity.supportFragmentManager.fragments.asSequence().flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments + it }.flatMap { it.childFragmentManager.fragments + it }
                .filterIsInstance<HomeFragment>().flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MenuFragment>().firstOrNull {
                    it.view?.findViewById<TabLayout>(R.id.tab_layout_menu)?.takeIf { t -> t.isShown && t.tabCount == 4 } != null
                }
        }
        // Each write of the menu table lists the categories anew: let the start's writes settle.
        repeat(50) { idle(); Thread.sleep(20) }
        // The page is returned only after the 50 rounds above, which amount to five seconds of
        // looper time.
        return page
    }

    /**
     * Advances the paused main looper by 100 ms and runs whatever falls due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

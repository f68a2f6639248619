package com.valnedor.sg.channel8news.ui.main.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.ca.cadetails.CADetailFragment
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.ui.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video tab: VideoFragment as the main pager hosts it, listing the API's video sections. */
@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun videoTabListsTheSectionsOfTheApi() {
        val (host, list) = openVideoTab()

        assertEquals(R.id.videoFragment, host.navController.currentDestination?.id)
        // The sections are laid out below the toolbar, not pushed off the screen by it.
        assertTrue(host.requireView().findViewById<View>(R.id.swipeRefreshLayout).height > 0)
        // Each section under its label, in the API's order; the current-affairs row shows its programme.
        assertEquals(listOf("时事 Current Affairs", "早晨", "新闻 News", "娱乐 Entertainment"), visibleTexts(list))
        // The meWatch row lists the widget's items.
        val meWatch = await("the meWatch row") {
            host.view?.findViewById<RecyclerView>(R.id.rv_me_watch_list)?.takeIf { it.childCount == 1 }
        }
        assertEquals(true, visibleTexts(meWatch).contains("剧集一"))
    }

    @Test
    fun theToolbarBackIconDoesNotOpenTheSearchPage() {
        val (host, _) = openVideoTab()

        host.requireView().findViewById<View>(R.id.back_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Back leaves the tab as the system back does; no page is pushed in the tab's graph.
        assertEquals(R.id.videoFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aCurrentAffairsProgrammeOpensItsDetailPage() {
        api.put("v1/landing/70", """{"result":{"uuid":"p70","layout":[{"layout_section":{"component":[
            {"uuid":"h70","type":"paragraph_content"},{"uuid":"t70","type":"microsite_tabs"}]}}]}}""")
        api.put("v1/component/h70", """{"result":{"id":"h70","data":[{"title":"早晨节目","englishTitle":"Good Morning"}]}}""")
        api.put("v1/component/t70", """{"result":{"id":"t70","data":[{"title":"最新集数","ID":71},{"title":"精彩片段","ID":72}]}}""")
        api.put("v1/landing/71", """{"result":{"uuid":"p71","layout":[{"layout_section":{"component":[
            {"uuid":"c71","type":"dynamic_listing","view_mode":"mobile_vertical"}]}}]}}""")
        api.put("v1/component/c71", """{"result":{"uuid":"c71","data":[{"nid":"1","uuid":"u1","title":"第一集"},{"nid":"2","uuid":"u2","title":"第二集"}]}}""")
        val (host, list) = openVideoTab()

        itemViewShowing(list, "早晨").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The programme's tid and its landing page's nid go to the CA detail page.
        assertEquals(R.id.caDetailFragment, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry?.arguments!!
        assertEquals(7, args.getInt("KEY_CA_DETAIL_TID"))
        assertEquals(70, args.getInt("KEY_CA_DETAIL_LANDING_PAGE_TID"))
        // The programme page's header and tabs, then the first tab's episodes.
        val detail = await("the first tab's episodes") {
            (host.childFragmentManager.primaryNavigationFragment as? CADetailFragment)?.view
                ?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { "第一集" in visibleTexts(it) }
        }
        assertTrue(visibleTexts(detail).toString(),
            visibleTexts(detail).containsAll(listOf("早晨节目", "Good Morning", "最新集数", "精彩片段", "第一集")))
    }

    private fun openVideoTab(): Pair<SubNavHostFragment, RecyclerView> {
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/current-video", """{"results":[{"tid":"7","name":"早晨","nid":"70"}]}""")
        api.put("v1/entity-list/vertical-video/news", """{"results":[{"nid":"21","uuid":"u21","video":{"video_title":"竖","is_portrait_video":"1"}}]}""")
        api.put("v1/loadWidget", """{"data":{"id":"w1","items":[{"title":"剧集一","content_id":"c1","click_through_url":"/shows/c1"}]}}""")
        api.put("v1/entity-list/vertical-video/entlife", """{"results":[{"nid":"31","uuid":"u31","video":{"video_title":"娱","is_portrait_video":"1"}}]}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The main pager's host for the video tab: the tab graph starting at VideoFragment.
        val host = SubNavHostFragment.create(R.navigation.video_nav_graph, null, R.id.videoFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val list = await("three video sections") {
            host.view?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.adapter?.itemCount == 3 }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return host to list
    }

    /** The list item (a RecyclerView's child) that holds the text [text]. */
    private fun itemViewShowing(root: View, text: String): View {
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Runs the main looper until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}

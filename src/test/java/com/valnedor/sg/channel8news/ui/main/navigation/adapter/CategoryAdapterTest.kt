/*
 * Checks CategoryAdapter on its own, in a plain RecyclerView inside a bare Activity. A normal
 * entry and an add entry are submitted and laid out, then the first row is tapped once with
 * reordering off and once with it on. The listener records every onClick item, so the clicked list
 * shows which taps opened an entry.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {

    /**
     * Items handed to onClick, in call order.
     */
    private val clicked = mutableListOf<NavigationMenu>()

    private val listener = object : CategoryAdapter.OnSubCategoryClickListener {
        override fun onClick(item: NavigationMenu, position: Int, tabId: NavigationTabId) { clicked += item }
        // Left empty, because the test only checks taps.
        override fun updateHomeMenus(list: List<NavigationMenu>, tabId: String) {}
    }

    @Test
    fun aTapOpensTheEntryUnlessReorderingAndTheAddEntryGetsItsOwnLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the adapter inflates any row.
        activity.setTheme(R.style.AppTheme)
        val adapter = CategoryAdapter(NavigationTabId.MY_FEED, null, listener)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        val news = NavigationMenu(uuid = "a", chineseName = "新闻", isWebView = false)
        // The assertion below shows that type = 3 makes getItemViewType pick the add layout.
        val add = NavigationMenu(uuid = "b", type = 3, isWebView = false)
        adapter.submitList(listOf(news, add))
        // Runs whatever submitList posted to the main looper, so the list is applied before
        // layout.
        ShadowLooper.idleMainLooper()
        // Measuring and laying out in a fixed 1080 by 1920 box makes the RecyclerView bind and
        // attach its rows, so getChildAt returns them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(R.layout.item_category, adapter.getItemViewType(0))
        assertEquals(R.layout.item_category_add, adapter.getItemViewType(1))
        // First tap, with reordering off: it should reach onClick.
        list.getChildAt(0).performClick()
        adapter.isReorderingEnabled = true
        // The same row tapped with reordering on must not reach onClick, so news is recorded only
        // once.
        list.getChildAt(0).performClick()

        assertEquals(listOf(news), clicked)
    }
}

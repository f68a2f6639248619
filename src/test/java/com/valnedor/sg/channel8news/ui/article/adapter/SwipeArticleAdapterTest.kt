/*
 * Checks SwipeArticleAdapter's save limit by item id. With the limit set at 500, containsItem
 * holds only for ids 499 to 501, and after clearing the limit id 502 counts again. The adapter
 * needs a Fragment attached to an activity, so a host fragment is committed first.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Saving the swipe pager's state keeps only the current article's neighbours. */
@RunWith(RobolectricTestRunner::class)
class SwipeArticleAdapterTest {

    @Test
    fun saveLimitKeepsOnlyTheNeighboursOfTheCurrentPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "swipe").commitNow()
        val adapter = SwipeArticleAdapter(host)

        adapter.enableSaveLimit(500)
        // enableSaveLimit(500) keeps 500 and one id on each side: 498 false, 499 to 501 true, 502
        // false.
        assertEquals(listOf(false, true, true, true, false), (498L..502L).map { adapter.containsItem(it) })

        adapter.clearSaveLimit()
        assertEquals(true, adapter.containsItem(502L))
    }
}

/*
 * Checks TtsCategoryColumnAdapter, which places categories two to a column, as a top card and a
 * bottom card in a horizontal RecyclerView. showColumns builds a new activity and list on each
 * call. It submits count categories with the widths 300 and 100 and column 0 active, then lays the
 * list out 2000 wide so the first columns are bound. The tests read cards through card, tap them,
 * and compare the tid and flat position that the click callback recorded in clicked. They also
 * compare column widths before and after animateActiveColumn.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TtsCategoryColumnAdapterTest {

    /**
     * Each tap the adapter reports, as the category's tid paired with its index in the flat
     * category list.
     */
    private val clicked = mutableListOf<Pair<String, Int>>()

    private fun showColumns(count: Int): Pair<TtsCategoryColumnAdapter, RecyclerView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val adapter = TtsCategoryColumnAdapter { item, position -> clicked += item.tid to position }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        val categories = (0 until count).map { TtsCategoryItem(tid = "t$it", chineseName = "分类$it") }
        // As the second test's widths show, 300 is the width of the columns in the active pair and
        // 100 the width of columns past it.
        adapter.submitList(categories, TextSize.MEDIUM, "light", 300, 100, activeColumn = 0)
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 2000, 1000)
        return adapter to list
    }

    /**
     * Finds the view with the given id in the holder at that column's adapter position; the !!
     * fails the test if the column was not laid out.
     */
    private fun RecyclerView.card(column: Int, id: Int): View =
        findViewHolderForAdapterPosition(column)!!.itemView.findViewById(id)

    @Test
    fun categoriesFillColumnsInPairsAndACardTapReportsItsFlatPosition() {
        val (adapter, list) = showColumns(5)

        // Five categories taken in pairs fill three columns: (0,1), (2,3) and (4).
        assertEquals(3, adapter.columnCount)
        // The top card of column 1 holds the category at flat index 2.
        assertEquals("分类2", list.card(1, R.id.card_top).findViewById<TextView>(R.id.title_text).text)
        // The bottom card of column 1 is flat index 3, so this tap records "t3" to 3.
        list.card(1, R.id.card_bottom).performClick()
        // The fifth category stands alone: the empty bottom slot keeps its space and takes no taps.
        val emptySlot = list.card(2, R.id.card_bottom)
        emptySlot.performClick()

        ShadowLooper.idleMainLooper()
        assertEquals(View.INVISIBLE, emptySlot.visibility)
        assertEquals(listOf("t3" to 3), clicked)
    }

    @Test
    fun columnsPastTheActivePairAreNarrowAndHideTheirAction() {
        val (adapter, list) = showColumns(8)

        // With column 0 active, columns 0 and 1 take the 300 width and columns 2 and 3 the 100
        // width.
        assertEquals(listOf(300, 300, 100, 100), (0 until 4).map { list.findViewHolderForAdapterPosition(it)?.itemView?.layoutParams?.width })
        assertEquals(View.VISIBLE, list.card(1, R.id.card_top).findViewById<View>(R.id.action_button).visibility)
        assertEquals(View.GONE, list.card(2, R.id.card_top).findViewById<View>(R.id.action_button).visibility)

        // Halfway to the last pair (columns 2 and 3) they widen, and their action shows again.
        adapter.animateActiveColumn(0, 2, 0.5f)
        ShadowLooper.idleMainLooper()
        // The list is laid out again so the changes from animateActiveColumn reach its children
        // before the widths are read.
        list.layout(0, 0, 2000, 1000)
        // At fraction 0.5 the second pair is halfway from 100 to 300, which gives 200 each, while
        // the first pair stays at 300.
        assertEquals(listOf(300, 300, 200, 200), (0 until 4).map { list.findViewHolderForAdapterPosition(it)?.itemView?.layoutParams?.width })
        assertEquals(View.VISIBLE, list.card(2, R.id.card_top).findViewById<View>(R.id.action_button).visibility)
        ShadowLooper.idleMainLooper()
    }
}

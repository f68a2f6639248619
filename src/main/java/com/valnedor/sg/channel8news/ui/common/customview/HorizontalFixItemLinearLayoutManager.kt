/*
 * Makes a LinearLayoutManager give every item the same exact size, so spanCount items fill the
 * display width with gaps between them. The usable width is worked out once, at construction, from
 * the display width and a spacing dimension. Both measure overrides send each child to one sizing
 * step and ignore widthUsed and heightUsed.
 */
package com.valnedor.sg.channel8news.ui.common.customview

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalFixItemLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean = false,
    private val spanCount: Int,
    private val betweenSpacing: Int,
    private val expandHeight: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * betweenSpacing is a dimension resource id; with a 1080px display, spanCount 3 and 12px
     * spacing this gives 1080 - 2 * 12 = 1056.
     */
    private val screenWidth: Int =
        measureScreenWidth(context) - (spanCount - 1) * context.resources.getDimensionPixelOffset(betweenSpacing)

    // Gives every item an exact size so that spanCount items share the available width.
    private fun measureItem(child: View) {
        // Integer division drops the remainder: 1056 / 3 = 352. spanCount must be positive, or
        // this divides by zero.
        val itemWidth = screenWidth / spanCount
        // Items are square plus an extra height from a dimension resource: 352 + 40 = 392.
        val itemHeight = itemWidth + child.context.resources.getDimensionPixelOffset(expandHeight)
        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        // Only params.height is read here, and it equals itemHeight.
        child.measure(makeMeasureSpec(itemWidth, EXACTLY), makeMeasureSpec(params.height, EXACTLY))
    }

    private fun measureScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
        measureItem(child)
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        measureItem(child)
    }
}

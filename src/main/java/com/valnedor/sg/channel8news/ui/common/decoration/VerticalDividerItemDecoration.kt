/*
 * Draws a divider drawable under each RecyclerView item. getItemOffsets reserves space below each
 * item and onDraw paints into that space. Both treat the last adapter item the same way, as set by
 * hasDividerLastItem.
 */
package com.valnedor.sg.channel8news.ui.common.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration(
    private val divider: Drawable,
    private val dividerHeight: Int,
    private val horizontalPadding: Int,
    private val hasDividerLastItem: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Last item
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
            if (hasDividerLastItem) {
                // The last item gets space only when its divider will be drawn, so no empty gap
                // stays at the end of the list.
                outRect.bottom = dividerHeight
            } else {
                outRect.bottom = 0
            }
        } else {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val width = parent.width

        // size of divider drawable with padding start and end.
        val size = width - horizontalPadding

        for (i in 0..childCount - 1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The drawn height comes from the drawable's intrinsicHeight; dividerHeight only sizes
            // the reserved offset.
            val bottom = top + divider.intrinsicHeight

            // The last adapter item gets a full-width divider when enabled; otherwise the loop
            // ends without drawing.
            if (parent.getChildAdapterPosition(child) == parent.adapter!!.itemCount - 1) {
                // Draw divider include layout padding for last item
                if (hasDividerLastItem) {
                    val bounds = Rect(0, top, parent.width, bottom)
                    divider.bounds = bounds
                } else {
                    break
                }
            } else {
                val bounds = Rect(horizontalPadding, top, size, bottom)
                divider.bounds = bounds
            }
            divider.draw(c)
        }
    }
}

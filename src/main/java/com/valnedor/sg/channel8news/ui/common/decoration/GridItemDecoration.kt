/*
 * Spaces grid items so that neighbouring columns are horizontalSpacing apart and neighbouring rows
 * are verticalSpacing apart. hasSpacingLastItem decides whether the outer columns get spacing on
 * their outside edges.
 */
package com.valnedor.sg.channel8news.ui.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.GridLayoutManager.LayoutParams as SpanLayoutParams

class GridItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val hasSpacingLastItem: Boolean = false
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Both casts assume a GridLayoutManager and its LayoutParams; with any other layout
        // manager they throw ClassCastException.
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val spanIndex = (view.layoutParams as SpanLayoutParams).spanIndex
        val spanSize = (view.layoutParams as SpanLayoutParams).spanSize

        // With spacing 16, 3 columns and the flag off, the first column gets left 0 and right 8,
        // the middle column 8 and 8, and the last column 8 and 0, so every gap is 16.
        if (spanIndex == 0) {
            outRect.left = if (hasSpacingLastItem) horizontalSpacing else 0
        } else {
            outRect.left = horizontalSpacing / 2
        }

        if (spanIndex + spanSize == spanCount) {
            outRect.right = if (hasSpacingLastItem) horizontalSpacing else 0
        } else {
            outRect.right = horizontalSpacing / 2
        }
        // Each row has half the spacing above and half below, so adjacent rows add up to one full
        // verticalSpacing.
        outRect.top = verticalSpacing / 2
        outRect.bottom = verticalSpacing / 2
    }
}

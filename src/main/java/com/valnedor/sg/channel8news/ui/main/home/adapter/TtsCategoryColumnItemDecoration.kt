/*
 * Offsets each column horizontally: edgeSpacing before the first item and after the last one, and
 * horizontalSpacing after every other item.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TtsCategoryColumnItemDecoration(
    private val horizontalSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // With no adapter, itemCount is 0, so every item gets horizontalSpacing on the right.
        // Example: three items get left/right offsets (edge, h), (0, h) and (0, edge).
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        outRect.set(
            if (position == 0) edgeSpacing else 0,
            0,
            if (position == itemCount - 1) edgeSpacing else horizontalSpacing,
            0
        )
    }

}

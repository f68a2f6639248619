/*
 * Adds a common padding gap to the right and bottom of each tag only, spacing tags within and
 * between rows with no left or top margin.
 */
package com.valnedor.sg.channel8news.ui.custom.view.tags

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R

class TagsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val spacing = view.context.resources.getDimensionPixelSize(R.dimen.common_padding_1x)
        outRect.set(0, 0, spacing, spacing)
    }
}

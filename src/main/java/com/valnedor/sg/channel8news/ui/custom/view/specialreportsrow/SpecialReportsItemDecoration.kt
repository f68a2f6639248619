package com.valnedor.sg.channel8news.ui.custom.view.specialreportsrow

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R

/** Spaces the cards of a special reports row apart, as TagsItemDecoration spaces tags. */
class SpecialReportsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.common_padding_1x), 0)
    }
}

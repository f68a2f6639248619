package com.valnedor.sg.channel8news.ui.custom.view.relatedcontent

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R

/** Spaces the related videos of a row apart. */
class RelatedVideoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.common_padding_1x), 0)
    }
}

/** Spaces the related contents of a list apart. */
class RelatedContentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, view.context.resources.getDimensionPixelSize(R.dimen.common_padding_1x))
    }
}

/*
 * Base view holder for bookmark list rows: subclasses render stories, `displayBookmarkItem`
 * applies the shared row background and bottom spacing, and `CREATORS` maps a layout id to the
 * factory that builds the matching holder.
 */
package com.valnedor.sg.channel8news.ui.bookmark.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getDrawableCompat

abstract class BookmarkVH(view: View) : BaseVH(view) {
    /**
     * Does nothing by default, so subclasses override it only when they render stories.
     */
    open fun displayBookmarkStory(item: BookmarkStory, isEditMode: Boolean = false) {}

    fun displayBookmarkItem(item: BookmarkItem) {
        // A null drawable leaves the current background as it is rather than clearing it.
        item.backgroundDrawable?.let {
            itemView.background = context.getDrawableCompat(it)
        }
        // The cast requires the row to carry `RecyclerView.LayoutParams`; any other params type
        // throws `ClassCastException`.
        with(itemView.layoutParams as RecyclerView.LayoutParams) {
            bottomMargin = if (item.showSpacing) {
                resources.getDimensionPixelOffset(R.dimen.common_radius_x5)
            } else {
                0
            }
            // Assigning the params back makes the view request a new layout, so the margin change
            // takes effect.
            itemView.layoutParams = this
        }
    }

    interface OnBookmarkItemClickListener {
        fun onItemClick(data: Any?)
    }

    companion object {
        /**
         * An adapter can look up a factory by view type here; only `BookmarkStoryVH` is
         * registered.
         */
        val CREATORS =
            mapOf<Int, (parent: ViewGroup, listener: OnBookmarkItemClickListener) -> BookmarkVH>(
                BookmarkStoryVH.LAYOUT_ID to BookmarkStoryVH.Companion::create)
    }
}

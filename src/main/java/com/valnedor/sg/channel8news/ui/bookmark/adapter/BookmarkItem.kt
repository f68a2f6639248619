/*
 * Base type for rows in the bookmark list. Each subclass supplies its layout id, identity test and
 * display logic, and bind runs the holder's generic display step before the subclass-specific one.
 */
package com.valnedor.sg.channel8news.ui.bookmark.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable

sealed class BookmarkItem(
    open val backgroundDrawable: Int? = null,
    open val showSpacing: Boolean = false
) : FontVariable<BookmarkItem> {
    open fun getSelected(): Boolean = false

    open fun setSelected(selected: Boolean) {}

    abstract val type: Int

    abstract fun sameAs(other: BookmarkItem): Boolean

    abstract fun displayIn(viewHolder: BookmarkVH, isEditMode: Boolean = false)

    fun bind(viewHolder: BookmarkVH, isEditMode: Boolean) {
        viewHolder.displayBookmarkItem(this)
        displayIn(viewHolder, isEditMode)
    }
}

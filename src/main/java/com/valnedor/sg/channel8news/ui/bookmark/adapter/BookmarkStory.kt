/*
 * Wraps a Story as a selectable bookmark row. The selected flag is a mutable constructor property,
 * so it takes part in equals and is carried into copies, including the font-variant copy.
 */
package com.valnedor.sg.channel8news.ui.bookmark.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BookmarkStory(
    val story: Story,
    private var selected: Boolean = false
) : BookmarkItem() {

    override val type: Int = R.layout.item_story_bookmark

    override fun getSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun applyFontVariant(fontVariant: FontVariant): BookmarkItem {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    /**
     * Matches on story id alone, so selection and font changes do not alter identity.
     */
    override fun sameAs(other: BookmarkItem): Boolean =
        other is BookmarkStory && story.id == other.story.id

    override fun displayIn(viewHolder: BookmarkVH, isEditMode: Boolean) =
        viewHolder.displayBookmarkStory(this, isEditMode)
}

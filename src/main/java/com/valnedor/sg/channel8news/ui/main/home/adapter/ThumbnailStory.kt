/*
 * Landing item for one Story in the plain left-thumbnail layout, dispatched to
 * displayThumbnailStory and matched to other items by story id; unlike the news variant it carries
 * its own mutable textSize.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class ThumbnailStory(
        val story: Story,
        override val landingItemAttribute: LandingItemAttribute,
        override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_story_thumbnail_left

    /**
     * Only the story is rewritten; the copy keeps this item's textSize as is.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ThumbnailStory {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayThumbnailStory(this)
    }

    override fun sameAs(other: LandingItem): Boolean {
        return other is ThumbnailStory && story.id == other.story.id
    }
}

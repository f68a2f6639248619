/*
 * List item for a story with a left thumbnail; its type is the layout id, which the adapter uses
 * as the view type to pick the holder.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingThumbnailStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : ListingItem(landingItemAttribute) {

    override val type: Int
        get() = R.layout.item_story_thumbnail_left

    override fun applyFontVariant(fontVariant: FontVariant): ListingItem =
        copy(story = story.applyFontVariant(fontVariant))

    override fun displayIn(viewHolder: ListingVH) {
        viewHolder.displayListingThumbnailStory(this)
    }

    /**
     * Rows match only when both story id and text size are equal, so after a font-size change
     * DiffUtil treats the row as a new item.
     */
    override fun sameAs(item: ListingItem): Boolean =
        item is ListingThumbnailStory
                && story.id == item.story.id
                && story.textSize == item.story.textSize
}

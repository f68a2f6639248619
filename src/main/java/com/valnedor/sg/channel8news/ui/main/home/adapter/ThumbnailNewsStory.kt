/*
 * Landing item for one Story in the left-thumbnail news layout, whose layout id also serves as the
 * view type; it counts toward ad placement and hands itself to the holder's
 * displayThumbnailNewsStory.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class ThumbnailNewsStory(
        val story: Story,
        override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_story_thumbnail_left_news
    override val isAdCountable: Boolean
        get() = true

    override fun applyFontVariant(fontVariant: FontVariant): ThumbnailNewsStory {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayThumbnailNewsStory(this)
    }

    override fun sameAs(other: LandingItem): Boolean {
        // Matched by story id alone, so edited content keeps its identity.
        return other is ThumbnailNewsStory && story.id == other.story.id
    }
}

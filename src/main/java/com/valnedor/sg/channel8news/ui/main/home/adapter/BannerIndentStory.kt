/*
 * Immutable landing-list item that wraps one Story, reports the indent-banner layout as its view
 * type, and hands itself to a holder's displayBannerIndentStory for binding.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class BannerIndentStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type = R.layout.item_story_banner_indent

    override fun applyFontVariant(fontVariant: FontVariant): BannerIndentStory {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    /**
     * Identity is the item class plus the story id, so the same story held by another item kind
     * never matches.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is BannerIndentStory && story.id == item.story.id
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerIndentStory(this)
    }
}

/*
 * Landing-list item for a news banner: it wraps a Story, reports the news-banner layout as its
 * type and binds through displayBannerNewsStory, and unlike its siblings it carries no textSize.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BannerNewsStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {
    override val type = R.layout.item_story_banner_news

    /**
     * Only the story changes; the attribute is kept.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BannerNewsStory {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is BannerNewsStory && story.id == item.story.id
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerNewsStory(this)
    }
}

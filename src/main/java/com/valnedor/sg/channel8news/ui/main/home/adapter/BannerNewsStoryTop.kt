/*
 * Landing-list item for the top news banner: it wraps a Story with its attribute and text size,
 * and binds through displayBannerNewsTopStory on whichever holder displayIn receives.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class BannerNewsStoryTop(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type = R.layout.item_story_banner_news_top

    /**
     * Returns a copy with a re-styled story; textSize and landingItemAttribute are left as they
     * were.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BannerNewsStoryTop {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is BannerNewsStoryTop && story.id == item.story.id
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerNewsTopStory(this)
    }
}

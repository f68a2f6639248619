/*
 * Wraps a Story as a straight-banner landing item, with flags for the tag and date. It renders
 * through BannerStraightStoryVH by double dispatch, and its type is that holder's layout ID.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class BannerStraightStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute,
    val isEnableTag: Boolean = true,
    val showDate: Boolean = true,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_story_banner_straight

    override val isAdCountable = true

    override fun applyFontVariant(fontVariant: FontVariant): BannerStraightStory {
        return copy(story = story.applyFontVariant(fontVariant))
    }

    /**
     * Identity depends only on story equality. Items holding the same story but with different
     * attributes, flags or textSize count as the same.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return (item as? BannerStraightStory)?.story == story
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerStraightStory(this)
    }
}

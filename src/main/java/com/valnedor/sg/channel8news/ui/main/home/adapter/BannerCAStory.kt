/*
 * Landing-list item for a CA banner story: it uses the item_story_banner_ca layout and draws
 * itself through displayBannerCAStory. It counts as the same item as any BannerCAStory whose story
 * has an equal id.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BannerCAStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_story_banner_ca

    override fun applyFontVariant(fontVariant: FontVariant): BannerCAStory {
        // Returns a copy rather than changing this item; landingItemAttribute is carried over
        // unchanged.
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerCAStory(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is BannerCAStory && story.id == item.story.id
    }

}

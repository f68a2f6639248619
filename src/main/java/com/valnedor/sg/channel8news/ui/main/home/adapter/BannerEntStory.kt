/*
 * Wraps a Story as a landing-list item drawn with the item_story_banner_ent layout. It hands
 * itself to a holder through displayBannerEntStory and counts as the same item as any
 * BannerEntStory whose story has an equal id.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BannerEntStory(val story: Story, override val landingItemAttribute: LandingItemAttribute) : LandingItem(
    landingItemAttribute
) {
    override val type: Int = R.layout.item_story_banner_ent

    override fun applyFontVariant(fontVariant: FontVariant): BannerEntStory {
        // Builds a new item whose story has the variant applied; copy keeps the same
        // landingItemAttribute.
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerEntStory(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is BannerEntStory && story.id == item.story.id
    }
}

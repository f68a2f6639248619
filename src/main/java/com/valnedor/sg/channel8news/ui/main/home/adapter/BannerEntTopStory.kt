/*
 * Wraps a Story as a landing-list item drawn with the item_story_banner_ent_top layout. It hands
 * itself to a holder through displayBannerEntTopStory and is the same item as any
 * BannerEntTopStory whose story id is equal.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BannerEntTopStory(val story: Story, override val landingItemAttribute: LandingItemAttribute) : LandingItem(
    landingItemAttribute
) {
    override val type: Int = R.layout.item_story_banner_ent_top

    override fun applyFontVariant(fontVariant: FontVariant): BannerEntTopStory {
            // Returns a copy whose story has the variant applied; landingItemAttribute is carried
            // over unchanged.
            return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayBannerEntTopStory(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Identity rests on type and story id only, so a changed title or image with the same id
        // still counts as the same item.
        return item is BannerEntTopStory && story.id == item.story.id
    }
}

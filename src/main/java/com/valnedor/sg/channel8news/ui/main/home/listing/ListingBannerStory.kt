/*
 * A listing entry for one story shown with the banner layout. Its type is that layout ID, so the
 * adapter creates the banner holder for it. displayIn hands the entry to the holder's banner
 * display method.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingBannerStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : ListingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_story_banner_listing


    override fun displayIn(viewHolder: ListingVH) {
        viewHolder.displayListingBannerStraightStory(this)
    }

    /**
     * A story matches only on both id and textSize. The same story after a font change counts as a
     * different item, and applyFontVariant produces such a copy.
     */
    override fun sameAs(item: ListingItem): Boolean {
        return item is ListingBannerStory &&
                story.id == item.story.id && story.textSize == item.story.textSize
    }

    override fun applyFontVariant(fontVariant: FontVariant): ListingItem {
        return this.copy(story = story.applyFontVariant(fontVariant))
    }
}

/*
 * A landing-list entry for a single story, shown with the item_top_vibes_story layout.
 * applyFontVariant returns a copy holding the restyled story, displayIn hands the item to the view
 * holder's displayTopVibesStory, and sameAs matches another TopVibesStory by story id alone.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class TopVibesStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_top_vibes_story

    override fun applyFontVariant(variant: FontVariant): LandingItem {
        val plainTextStory = story.applyFontVariant(variant)
        return copy(story = plainTextStory)
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopVibesStory(this)
    }

    override fun sameAs(other: LandingItem): Boolean {
        return other is TopVibesStory && story.id == other.story.id
    }
}

/*
 * Describes a landing-page module that holds one story. It uses the same layout id as GEModuleVH
 * and is rendered by passing itself to the holder's displayGEModule.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import androidx.annotation.LayoutRes

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class GeModule(
    val componentId: String,
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    @LayoutRes
    override val type: Int = R.layout.item_ge_liveblog

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayGEModule(this)
    }

    /**
     * Only the story is compared, so a GeModule whose componentId, attribute or textSize changed
     * still counts as the same item.
     */
    override fun sameAs(item: LandingItem): Boolean =
        item is GeModule && story == item.story

    /**
     * Converts the story, whose title the module shows.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return copy(story = story.applyFontVariant(fontVariant))
    }
}

/*
 * Landing-page item that wraps one story for the item_top_module_vibes layout and passes itself to
 * the view holder's displayTopModuleEntStory. It ignores any font variant, and its identity rests
 * on the story id alone.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class TopModuleVibesStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_top_module_vibes

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return this
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is TopModuleVibesStory && story.id == item.story.id
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopModuleEntStory(this)
    }
}

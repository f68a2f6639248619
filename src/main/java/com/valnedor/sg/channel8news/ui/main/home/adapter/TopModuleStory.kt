/*
 * Landing item for one banner story inside a top module row. displayIn sends it to
 * displayTopModuleStory on the holder, and sameAs matches rows on story id alone. applyFontVariant
 * returns the item unchanged because the banner shows no text.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class TopModuleStory(
    val story: Story,
    override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() {
            return R.layout.item_top_module
        }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopModuleStory(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is TopModuleStory && story.id == item.story.id
    }

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return this //top module dont have text
    }
}

/*
 * Wraps a Masthead as a landing list entry of the item_story_masthead layout. displayIn dispatches
 * it to the view holder's displayMastHeadItem.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class MastheadItem(
    val masthead: Masthead,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute, null) {
    override val type = R.layout.item_story_masthead

    /**
     * Copies with the font variant applied to masthead alone; attribute and textSize are kept.
     */
    override fun applyFontVariant(fontVariant: FontVariant): MastheadItem {
        return copy(masthead = masthead.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayMastHeadItem(this)
    }

    /**
     * Only the masthead is compared.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is MastheadItem && masthead == item.masthead
    }

}

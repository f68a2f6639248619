/*
 * Landing list item for a vertical list section with an optional label and view-more URL. It
 * reports its layout id as its view type and sends display to the holder's displayVerticalListEnt.
 * Two items match only under data-class equality.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class VerticalListEnt(
    val label: String?,
    override val landingItemAttribute: LandingItemAttribute,
    val viewMoreUrl: String?,
    val labelDisplay: Boolean,
    override var textSize: TextSize
): LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_story_vertical_list_ent

    override fun applyFontVariant(fontVariant: FontVariant): VerticalListEnt {
        return copy(label = label?.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayVerticalListEnt(this)
    }

    /**
     * Equality covers every constructor property, textSize included, but not the body property
     * type.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is VerticalListEnt && item == this
    }

}

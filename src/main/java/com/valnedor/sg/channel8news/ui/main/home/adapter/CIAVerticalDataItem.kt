/*
 * Wraps one CIADataItem as a landing-list row that uses the item_cia_vertical layout and is drawn
 * by the view holder's displayCIAVertical.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CIADataItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class CIAVerticalDataItem(
    val ciaDataItem: CIADataItem,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_cia_vertical

    /**
     * Only the wrapped item is restyled. The attribute and textSize are copied as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): CIAVerticalDataItem {
        return copy(ciaDataItem = this.ciaDataItem.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayCIAVertical(this)
    }

    /**
     * Equality of the wrapped item alone decides whether two rows match.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is CIAVerticalDataItem && this.ciaDataItem == item.ciaDataItem
    }


}

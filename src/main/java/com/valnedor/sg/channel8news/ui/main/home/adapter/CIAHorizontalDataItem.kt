/*
 * Landing list entry holding one CIA data item for the horizontal layout, shown through the view
 * holder's horizontal CIA method; applyFontVariant returns a copy with the converted data item.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CIADataItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class CIAHorizontalDataItem(
    val ciaDataItem: CIADataItem,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override fun displayIn(viewHolder: LandingVH) = viewHolder.displayCIAHorizontal(this)

    override fun sameAs(newItem: LandingItem): Boolean {
        // Identity here is full equality of the data item, so any change in its content makes it a
        // different entry rather than an updated one.
        return newItem is CIAHorizontalDataItem
                && ciaDataItem == newItem.ciaDataItem
    }

    override val type: Int = R.layout.item_cia_horizontal

    override fun applyFontVariant(fontVariant: FontVariant) = copy(ciaDataItem = ciaDataItem.applyFontVariant(fontVariant))
}

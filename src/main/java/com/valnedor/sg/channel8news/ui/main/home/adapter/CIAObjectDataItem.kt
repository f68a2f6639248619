/*
 * Wraps a CIAData object and its child landing items as one landing-list row. The row uses the
 * item_cia_data layout and hands itself to the view holder's displayCIAHorizontalItems. Font
 * changes return a new copy rather than changing this one.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CIAData
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class CIAObjectDataItem(
    val cIADataObj: CIAData,
    val items: List<LandingItem>,
    val componentId:String,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize

) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_cia_data

    /**
     * Returns a copy in which the data object and every child item have the font variant applied.
     * componentId, landingItemAttribute and textSize carry over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): CIAObjectDataItem {
        return copy(cIADataObj = cIADataObj.applyFontVariant(fontVariant), items = items.map {
            it.applyFontVariant(
                fontVariant
            )
        })
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayCIAHorizontalItems(this)
    }

    /**
     * Identity rests on the data object alone, so two rows with equal data but different child
     * items or componentId count as the same.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is CIAObjectDataItem && this.cIADataObj == item.cIADataObj
    }


}

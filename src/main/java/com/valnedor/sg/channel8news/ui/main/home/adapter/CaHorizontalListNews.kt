/*
 * Describes a horizontally scrolling group of landing items with an optional label, keyed by
 * componentId. CaHorizontalListNewsVH binds it, and the holder saves and restores the group's
 * scroll position under that id.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CaHorizontalListNews(
    val componentId: String,
    val labelDisplay: Boolean,
    val label: String?,
    val landingItems: List<LandingItem>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_ca_story_horizontal_list

    override fun applyFontVariant(fontVariant: FontVariant): CaHorizontalListNews {
        // A null label stays null. Otherwise the label and every nested item are restyled into a
        // new copy.
        return copy(
            label = label?.applyFontVariant(fontVariant),
            landingItems = landingItems.map {
                it.applyFontVariant(fontVariant)
            }
        )
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayCaHorizontalListNews(this)
    }

    /**
     * Only the nested item lists are compared, so a changed label, labelDisplay or componentId
     * alone does not make a different row.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is CaHorizontalListNews &&
                this.landingItems == item.landingItems
    }


}

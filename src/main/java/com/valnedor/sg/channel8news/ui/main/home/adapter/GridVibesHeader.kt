/*
 * Grid vibes header row for the landing list; it holds only the shared attributes and a text size,
 * and hands drawing to the view holder's displayGridVibesHeader.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class GridVibesHeader(
        override val landingItemAttribute: LandingItemAttribute,
        override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_grid_vibes_header

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayGridVibesHeader(this)
    }

    /**
     * Any two GridVibesHeader rows with equal textSize match, even if their landingItemAttribute
     * differs.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is GridVibesHeader
                && item.textSize == textSize
    }

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        // No text field to rewrite, so the same instance is returned.
        return this
    }


}

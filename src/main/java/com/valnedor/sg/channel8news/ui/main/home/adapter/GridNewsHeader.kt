/*
 * Marks the grid news header row, which carries no content of its own beyond its attributes and
 * text size. The holder's displayGridNewsHeader draws it.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import androidx.annotation.LayoutRes

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class GridNewsHeader(
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize,
) : LandingItem(landingItemAttribute) {

    @LayoutRes
    override val type: Int = R.layout.item_grid_news_header

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayGridNewsHeader(this)
    }

    /**
     * Any two headers match when their text sizes are equal; their attributes are ignored.
     */
    override fun sameAs(item: LandingItem): Boolean =
        item is GridNewsHeader && item.textSize == textSize

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return this
    }
}

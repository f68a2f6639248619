/*
 * Marks the So Young grid header row, which has no content beyond its attributes and text size.
 * The holder's displayGridSoYoungHeader draws it.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import androidx.annotation.LayoutRes

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class GridSoYoungHeader(
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize,
) : LandingItem(landingItemAttribute) {

    @LayoutRes
    override val type: Int = R.layout.item_grid_so_young_header

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayGridSoYoungHeader(this)
    }

    /**
     * Text size alone decides sameness, so two such headers with different attributes still match.
     */
    override fun sameAs(item: LandingItem): Boolean =
        item is GridSoYoungHeader && item.textSize == textSize


    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return this
    }
}

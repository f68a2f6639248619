/*
 * Landing list entry for a CIA section title, shown through the view holder's CIA title display
 * method. sameAs treats two headers as the same entry when their text matches, and isHorizontal
 * plays no part in that match.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CIAHeaderItem(
    val text: String,
    val isHorizontal: Boolean,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_cia_title

    override fun displayIn(viewHolder: LandingVH) = viewHolder.displayCIATitle(this)

    override fun sameAs(newItem: LandingItem): Boolean {
        return newItem is CIAHeaderItem
                && text == newItem.text
    }

    /**
     * Converts only the text; the layout flag, the attribute and the size are copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(text = text.applyFontVariant(fontVariant))
}

/*
 * A landing-list item that holds a microsite tab response and the selected tab ID, shown through
 * the view holder's microsite tab display with the detail-tabs layout.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class MicroSiteTabComponentStory(val micrositeTabResponse: ComponentMicrositeTabResponse, val seletecTabId: Int, override val landingItemAttribute: LandingItemAttribute, override var textSize: TextSize) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_ca_detail_tabs

    override fun applyFontVariant(fontVariant: FontVariant): MicroSiteTabComponentStory {
        // Only the response receives the font variant; the selected tab ID, attribute and text
        // size are copied unchanged.
        return copy(micrositeTabResponse = this.micrositeTabResponse.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayMicroSiteTabStory(this)
    }

    /**
     * Identity rests on the response uuid alone, so two items with different selected tabs still
     * count as the same.
     */
    override fun sameAs(item: LandingItem): Boolean =
        item is MicroSiteTabComponentStory && micrositeTabResponse.uuid == item.micrositeTabResponse.uuid
}

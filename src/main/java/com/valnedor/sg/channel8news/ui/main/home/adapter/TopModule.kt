package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

/**
 * A horizontal row of landing items keyed by componentId. It is rendered by TopModuleVH through
 * item_top_module_list.
 */
data class TopModule(
    val componentId: String,
    val landingItems: List<LandingItem>,
    override val landingItemAttribute: LandingItemAttribute
) : LandingItem(landingItemAttribute) {

    override val type: Int
        get() = R.layout.item_top_module_list

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopModule(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Two rows match on equal componentId, whatever items they hold.
        return item is TopModule && componentId == item.componentId
    }

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        //no text in the top module container hence nothing to apply.
        return this
    }
}

/*
 * Describes one home-feed module that lists text-to-speech categories: its label, source, screen
 * mode and categories. displayIn hands the item to the view holder, and a font change produces an
 * adjusted copy.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class TtsCategoryModuleItem(
    val componentId: String,
    val label: String?,
    val labelDisplay: Boolean,
    val source: String,
    val screenMode: String,
    val categories: List<TtsCategoryItem>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute = landingItemAttribute) {

    override val type: Int = R.layout.item_tts_category_module

    override fun sameAs(item: LandingItem): Boolean {
        // Identity depends only on componentId, so a module whose label or categories changed
        // still counts as the same item.
        return item is TtsCategoryModuleItem && item.componentId == componentId
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTtsCategoryModule(this)
    }

    /**
     * Builds a new copy that applies the variant to the label, when present, and to each category;
     * every other field, including the current textSize, carries over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        return copy(
            label = label?.applyFontVariant(fontVariant),
            categories = categories.map { it.applyFontVariant(fontVariant) }
        )
    }
}

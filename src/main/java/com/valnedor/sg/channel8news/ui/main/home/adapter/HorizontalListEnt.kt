/*
 * Horizontal list row that groups nested landing items under an optional label and a view-more
 * URL, keyed by componentId. It hands drawing to the view holder's displayHorizontalListEnt.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class HorizontalListEnt(
        val componentId: String,
        val labelDisplay: Boolean,
        val label: String?,
        val landingItems: List<LandingItem>,
        override val landingItemAttribute: LandingItemAttribute,
        val viewMoreUrl: String?,
        override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_story_horizontal_ent_list

    /**
     * Font variants reach the label (if present) and every nested item through each item's own
     * applyFontVariant, so nested rows change as their own types define; componentId, labelDisplay
     * and viewMoreUrl are kept.
     */
    override fun applyFontVariant(fontVariant: FontVariant) =
        copy(
            label = label?.applyFontVariant(fontVariant),
            landingItems = landingItems.map { it.applyFontVariant(fontVariant) }
        )

    override fun displayIn(viewHolder: LandingVH) {
        // The view holder receives the whole row, including landingItems.
        viewHolder.displayHorizontalListEnt(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Rows match on equal componentId, whatever items they hold.
        return item is HorizontalListEnt
                && componentId == item.componentId
    }

}

/*
 * Describes one landing row that shows a labelled horizontal list of nested landing items, drawn
 * with the item_story_horizontal_ent_top_list layout. Applying a font variant returns a copy in
 * which the label and each child item are restyled. displayIn passes the row to the view holder's
 * displayHorizontalListEntTop.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class HorizontalListEntTop(
    val componentId: String,
    val labelDisplay: Boolean,
    val label: String?,
    val landingItems: List<LandingItem>,
    override val landingItemAttribute: LandingItemAttribute,
    val viewMoreUrl: String?,
    val screenMode: String = "dark",
    override var textSize: TextSize,
) : LandingItem(landingItemAttribute) {

    override val type: Int
        get() = R.layout.item_story_horizontal_ent_top_list

    override fun applyFontVariant(fontVariant: FontVariant): HorizontalListEntTop {
        return copy(
            label = this.label?.applyFontVariant(fontVariant),
            landingItems = landingItems.map { it.applyFontVariant(fontVariant) }
        )
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Only the child lists are compared, so two rows with different labels, ids or view-more
        // links still count as the same.
        return item is HorizontalListEntTop && landingItems == item.landingItems
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayHorizontalListEntTop(this)
    }
}

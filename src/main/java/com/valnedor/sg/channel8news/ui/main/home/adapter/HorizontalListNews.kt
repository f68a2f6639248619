/*
 * Holds the immutable model for a horizontal news row. displayIn passes the row to the holder's
 * displayHorizontalListNews, applyFontVariant returns a converted copy, and sameAs identifies rows
 * by componentId.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class HorizontalListNews(
    val componentId: String,
    val labelDisplay: Boolean,
    val label: String?,
    val landingItems: List<LandingItem>,
    override val landingItemAttribute: LandingItemAttribute,
    val viewMoreUrl: String?,
    val screenMode: String = "light",
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    /**
     * The row layout resource also serves as the row's type value.
     */
    override val type: Int = R.layout.item_story_horizontal_list

    /**
     * Converts the label and each nested item, and copy keeps every other field, including
     * textSize and screenMode. A null label stays null.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        label = label?.applyFontVariant(fontVariant),
        landingItems = landingItems.map { item ->
            item.applyFontVariant(fontVariant)
        }
    )

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayHorizontalListNews(this)
    }

    /**
     * Rows match on equal componentId, whatever items they hold.
     */
    override fun sameAs(item: LandingItem): kotlin.Boolean = item is HorizontalListNews && componentId == item.componentId
}

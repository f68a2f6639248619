/*
 * A listing row for a category header, holding the category, whether it is followed, layout
 * attributes and text size. It reaches the view holder through displayIn, which passes itself to
 * displayListingCategoryDetails. A font variant change yields a copy with only the category
 * transformed.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingCategoryDetails constructor(
    val category: Category,
    var following: Boolean = false,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : ListingItem(
    landingItemAttribute
) {
    override fun applyFontVariant(fontVariant: FontVariant): ListingItem {
        return copy(
            category = category.applyFontVariant(fontVariant)
        )
    }

    override val type: Int = R.layout.include_header_topic_listing

    override fun displayIn(viewHolder: ListingVH) {
        val item = this
        with(item) {
            viewHolder.displayListingCategoryDetails(item)
        }
    }

    override fun sameAs(item: ListingItem): Boolean {
        // Rows match when the category id and text size are equal; the following flag and layout
        // attributes are not compared, so flipping only the follow state still counts as the same
        // row.
        return item is ListingCategoryDetails && item.category.id == category.id && item.textSize == textSize
    }
}

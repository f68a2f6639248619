/*
 * A listing row for a leader board ad, using the item_ad_leader_board layout. Like the IMU row, it
 * ignores font variants and sends itself to displayListingLeaderBoardAd.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingLeaderBoardAd(
    val adContent: AdContent, override val landingItemAttribute: LandingItemAttribute
) : ListingItem(
    landingItemAttribute
) {
    override fun applyFontVariant(fontVariant: FontVariant): ListingItem {
        return this
    }

    override val type: Int = R.layout.item_ad_leader_board

    override fun displayIn(viewHolder: ListingVH) {
        val item = this
        with(item) {
            viewHolder.displayListingLeaderBoardAd(item)
        }
    }

    override fun sameAs(item: ListingItem): Boolean {
        // Rows match on adUnitId only, so two ads from the same unit with different sizes or other
        // fields count as the same row.
        return item is ListingLeaderBoardAd && this.adContent.adUnitId == item.adContent.adUnitId
    }
}

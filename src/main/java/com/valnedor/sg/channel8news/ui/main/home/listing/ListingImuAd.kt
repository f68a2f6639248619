/*
 * A listing row that carries an IMU ad's content and layout attributes and maps to the item_ad_imu
 * layout. displayIn hands the row to displayListingImuAd on the view holder.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingImuAd(
    val adContent: AdContent, override val landingItemAttribute: LandingItemAttribute
) : ListingItem(
    landingItemAttribute
) {
    /**
     * Ads have no text to resize, so the same instance is returned unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ListingItem {
        return this
    }

    override val type: Int = R.layout.item_ad_imu

    override fun displayIn(viewHolder: ListingVH) {
        val item = this
        with(item) {
            viewHolder.displayListingImuAd(item)
        }
    }

    override fun sameAs(item: ListingItem): Boolean {
        // Compares the whole AdContent by equality, which is stricter than the leader board row's
        // check on adUnitId alone.
        return item is ListingImuAd && this.adContent == item.adContent
    }
}

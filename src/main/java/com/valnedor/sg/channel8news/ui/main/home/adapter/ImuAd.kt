/*
 * Landing list item that carries one IMU ad and sends itself to the view holder's displayImuAd.
 * Font variants leave it unchanged.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.common.advertisement.ImuAdView
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

/**
 * adManagerView is filled in by the view holder currently showing this ad and cleared when that
 * holder moves on or is destroyed.
 */
data class ImuAd(val adContent: AdContent, var adManagerView: ImuAdView? = null, override val landingItemAttribute: LandingItemAttribute) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_ad_imu

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayImuAd(this)
    }

    override fun applyFontVariant(fontVariant: FontVariant): ImuAd {
        return this
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Identity requires the ad unit id, id and uuid to all match, and the sizes and other
        // content are not compared.
        if (item is ImuAd && adContent.adUnitId == item.adContent.adUnitId && adContent.id == item.adContent.id && adContent.uuid == item.adContent.uuid) return true
        return false
    }
}

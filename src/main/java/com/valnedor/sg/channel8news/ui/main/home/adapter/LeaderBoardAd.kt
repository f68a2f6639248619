/*
 * A landing list item that shows a leaderboard ad. It keeps the ad view it creates on the item, so
 * that view can be attached again when the item is bound again.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class LeaderBoardAd(
    var adManagerView: LeaderBoardAdView? = null,
    val adContent: AdContent,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type = R.layout.item_ad_leader_board

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayLeaderBoardAd(this)
    }

    /**
     * Items match on ad unit id, id and uuid. The ad view and text size are ignored.
     */
    override fun sameAs(other: LandingItem) =
        other is LeaderBoardAd &&
                adContent.adUnitId == other.adContent.adUnitId &&
                adContent.id == other.adContent.id &&
                adContent.uuid == other.adContent.uuid

    /**
     * The item has no text to resize, so it returns the same instance.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LeaderBoardAd = this
}

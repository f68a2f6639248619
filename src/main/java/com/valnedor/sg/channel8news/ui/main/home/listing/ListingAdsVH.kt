package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import com.valnedor.sg.channel8news.content.model.AdContent

/**
 * Listing row whose whole item view reports a click with its current adContent; while adContent is
 * null, taps do nothing.
 */
open class ListingAdsVH(
    val view: View,
    private val onItemClickListener: OnListingItemClickListener
) : ListingVH(view) {
    var adContent: AdContent? = null

    init {
        this.itemView.setOnClickListener { onAdClicked() }
    }

    private fun onAdClicked() {
        adContent?.let { onItemClickListener.onItemClick(it) }
    }

}

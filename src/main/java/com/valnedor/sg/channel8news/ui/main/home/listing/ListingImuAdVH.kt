/*
 * Shows an IMU ad row and forwards pause, resume and release to the ad view. displayListingImuAd
 * records the content last loaded and reloads only when new content arrives. release clears that
 * record and destroys the ad view, so a later display with any content loads the ad unit again.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.advertisement.ImuAdView
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.AdLayoutBinding

class ListingImuAdVH constructor(
    view: View, onItemClickListener: ListingVH.OnListingItemClickListener
) : ListingAdsVH(view, onItemClickListener), Pausable, Resumable,
    ReleasableListingVH {
    private val binding = AdLayoutBinding.bind(view)

    companion object {
        val LAYOUT_ID = R.layout.item_ad_imu
        fun create(
            parent: ViewGroup,
            itemClickListener: ListingVH.OnListingItemClickListener
        ): ListingVH {
            return ListingImuAdVH(
                parent.inflate(LAYOUT_ID, false), itemClickListener
            )
        }
    }

    override fun displayListingImuAd(item: ListingImuAd) {
        val adContent = item.adContent
        // Binding equal content again returns early, so a rebind during scrolling does not reload
        // the ad unit or reset its sizes.
        if (this.adContent == adContent) return
        this.adContent = adContent
        binding.adView.loadAdUnit(adContent)
        binding.adView.setAdsSizes(adContent.sizes)
    }

    override fun pause() {
        binding.adView.pauseAdManagerAdView()
    }

    override fun resume() {
        binding.adView.resumeAdManagerAdView()
    }

    /**
     * adContent is cleared before the ad view is destroyed, so the equality guard above cannot
     * skip a reload on a destroyed view.
     */
    override fun release() {
        adContent = null
        binding.adView.destroyAdManagerAdView()
    }
}

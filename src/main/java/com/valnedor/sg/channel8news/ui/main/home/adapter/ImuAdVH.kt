/*
 * Binds an ImuAd to the ad view in the inflated layout and relays pause, resume and destroy calls
 * to that view. Each bind first clears adManagerView on the previously bound item, then records
 * the new item and points its adManagerView at this holder's ad view. Because of this, an item
 * that has scrolled away no longer refers to a view now showing another ad. destroy pauses and
 * tears down the ad view, then drops both the item and the inherited adContent.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getAdsBackgroundColor
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.AdLayoutBinding

class ImuAdVH(view: View, onItemClickListener: LandingVH.OnLandingItemClickListener) : AdsVH(view, onItemClickListener), Pausable, Resumable, Destroyable {

    companion object {

        val LAYOUT_ID = R.layout.item_ad_imu

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ImuAdVH(view, itemClickListener)
        }
    }

    private val binding = AdLayoutBinding.bind(view)
    private var imuAd: ImuAd? = null

    override fun displayImuAd(item: ImuAd) {
        // This has to happen before imuAd is replaced, or the old item would keep referring to
        // this reused view.
        imuAd?.let { it.adManagerView = null }
        // adContent is inherited from AdsVH and is kept in step with imuAd.
        adContent = item.adContent
        imuAd = item
        val adsRoot: ConstraintLayout = binding.root
        val llAds: LinearLayout = binding.llAds
        val adView = binding.adView
        adView.visibility = View.VISIBLE
        llAds.visibility = View.GONE
        adsRoot.setBackgroundColor(context.getAdsBackgroundColor(item.adContent.adUnitId))
        item.adManagerView = adView
        // The sizes are applied before the load call that follows.
        adView.setAdsSizes(item.adContent.sizes)
        adView.loadAdUnit(item.adContent)
    }

    override fun pause() {
        val adView = binding.adView
        adView.pauseAdManagerAdView()
    }

    override fun resume() {
        val adView = binding.adView
        adView.resumeAdManagerAdView()
    }

    override fun destroy() {
        val adView = binding.adView
        adView.pauseAdManagerAdView()
        adView.destroyAdManagerAdView()
        imuAd?.let {
            it.adManagerView = null
        }
        imuAd = null
        // Clearing the inherited adContent together with imuAd leaves the holder with no ad state
        // after destroy.
        adContent = null
    }
}

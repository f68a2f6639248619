/*
 * Shows a leaderboard ad in a listing row and ties its ad view to the list's lifecycle. The
 * adapter calls resume when the row is attached, pause when it is detached and release when it is
 * recycled. The bound content is kept in adContent so that binding the same ad again does not
 * reload it.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.ItemAdLeaderBoardBinding

class ListingLeaderBoardAdVH(
    view: View,
    onItemClickListener: ListingVH.OnListingItemClickListener
) : ListingAdsVH(view, onItemClickListener), Pausable, Resumable, ReleasableListingVH {
    companion object {
        val LAYOUT_ID = R.layout.item_ad_leader_board

        fun create(parent: ViewGroup, itemClickListener: ListingVH.OnListingItemClickListener): ListingVH =
            ListingLeaderBoardAdVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
    }

    private val binding = ItemAdLeaderBoardBinding.bind(view)

    override fun displayListingLeaderBoardAd(item: ListingLeaderBoardAd) {
        // Skip reloading when the same ad is already bound
        if (adContent == item.adContent) {
            return
        }
        adContent = item.adContent

        item.adContent.let {
            binding.leaderBoardAdView.setAdsSizes(it.sizes)
            binding.leaderBoardAdView.setScreenMode(item.landingItemAttribute.screenMode)
            binding.leaderBoardAdView.loadAdUnit(it)
        }
    }

    override fun pause() {
        binding.leaderBoardAdView.pauseAdManagerAdView()
    }

    override fun release() {
        // Clearing adContent makes the equality check in displayListingLeaderBoardAd fail on the
        // next bind, so a recycled holder reloads even the same ad after its ad view was
        // destroyed.
        adContent = null
        binding.leaderBoardAdView.destroyAdManagerAdView()
    }

    override fun resume() {
        binding.leaderBoardAdView.resumeAdManagerAdView()
    }
}

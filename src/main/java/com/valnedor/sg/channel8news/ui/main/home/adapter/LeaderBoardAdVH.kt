/*
 * Binds a LeaderBoardAd into its layout. On the first bind it builds, configures and loads a
 * LeaderBoardAdView and stores it on the item. Later binds move that stored view into this
 * holder's container. pause and resume forward to the stored view of the last bound item and do
 * nothing before any bind.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView
import com.valnedor.sg.channel8news.utils.getAdsBackgroundColor
import com.valnedor.sg.channel8news.utils.inflate

import java.util.Objects

import unnamed.ItemAdLeaderBoardBinding

class LeaderBoardAdVH(
    view: View,
    onItemClickListener: LandingVH.OnLandingItemClickListener
) : AdsVH(view, onItemClickListener), Pausable, Resumable {

    private var leaderBoardAd: LeaderBoardAd? = null

    private val binding = ItemAdLeaderBoardBinding.bind(view)

    override fun displayLeaderBoardAd(item: LeaderBoardAd) {
        // Returns early when the same ad content is already shown, so rebinding does not rebuild
        // the layout.
        if (adContent == item.adContent) return
        adContent = item.adContent
        this.leaderBoardAd = item


        val dummyImageView = binding.dummyImageView
        val adLayout = binding.adLayout
        dummyImageView.visibility = View.GONE
        adLayout.visibility = View.VISIBLE
        // Clears any ad view left from an earlier binding before the new one is added.
        adLayout.removeAllViews()

        binding.adContainer.setBackgroundColor(
            context.getAdsBackgroundColor(item.adContent.adUnitId)
        )
        val adManagerView = item.adManagerView
        if (adManagerView == null) {
            val view = LeaderBoardAdView(Objects.requireNonNull(binding.root.context)).apply {
                setAdsSizes(item.adContent.sizes)
                // The mode is light only when the ad unit id contains this substring, compared
                // case-sensitively. Otherwise it is dark.
                setScreenMode(if (item.adContent.adUnitId.contains("8worldnew_android", false)) "light" else "dark")
                loadAdUnit(item.adContent)
            }

            adLayout.addView(view)
            // The view is stored on the item so the next bind reuses this loaded view instead of
            // creating a new one.
            item.adManagerView = view
        } else {
            // Detach the reused ad view from its previous parent before adding it again
            if (adManagerView.parent != null) {
                (adManagerView.parent as ViewGroup?)?.removeAllViews()
            }
            adLayout.addView(adManagerView)
        }
    }

    override fun pause() {
        leaderBoardAd?.adManagerView?.pauseAdManagerAdView()
    }

    override fun resume() {
        leaderBoardAd?.adManagerView?.resumeAdManagerAdView()
    }

    companion object {
        val LAYOUT_ID = R.layout.item_ad_leader_board

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            return LeaderBoardAdVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }
}

/*
 * Shows a leaderboard ad inside an article and caches the created ad view on the item in
 * adManagerView. The first display of an item builds and loads a LeaderBoardAdView; later displays
 * move that same view into this holder's container instead of loading again. The last displayed
 * item is kept so that pause and resume reach its cached view.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.article.ArticleLeaderBoardAd
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.utils.*
import unnamed.ArticleLeaderBoardAdBinding

/**
 * View holder for [AdType.LEADERBOARD_AD_1]
 */
class ArticleLeaderBoardAdVH(
    view: View,
    onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : AdsVH(view, onItemClickListener), Pausable, Resumable {

    private val binding: ArticleLeaderBoardAdBinding = ArticleLeaderBoardAdBinding.bind(view)
    private var leaderBoardAd: ArticleLeaderBoardAd? = null

    override fun displayArticleLeaderBoardAd(item: ArticleLeaderBoardAd) {
        // Returns early when the same ad content is already shown, which also leaves leaderBoardAd
        // on the previous item.
        if (adContent == item.adContent)
            return
        adContent = item.adContent
        with(binding) {

            with(llAds) {
                isVisible = true

                // The layout's own adView stays hidden, and llAds is cleared so that it holds only
                // the ad view added below.
                adView.isVisible = false
                removeAllViews()

                // No cached view means this item has never been displayed, so a new view is built,
                // loaded, added and stored on the item for later reuse.
                if (item.adManagerView == null) {
                    val adUnitView = LeaderBoardAdView(root.context).apply {
                        setArticleDetailAd(true)
                        allAdType = AdType.LEADERBOARD_AD_1
                        setAdsSizes(item.adContent.sizes)
                        setScreenMode(item.articleItemAttribute.screenMode)
                        setCustomParam(item.adContent.customParam)

                        loadAdUnit(item.adContent)
                    }
                    this.addView(adUnitView)
                    item.adManagerView = adUnitView
                } else {
                    // Detach the cached ad view from its previous container before reusing it
                    if (item.adManagerView?.parent != null) {
                        (item.adManagerView?.parent as ViewGroup?)?.removeAllViews()
                    }
                    // addView throws if the child still has a parent, which is why the cached view
                    // is detached above first.
                    addView(item.adManagerView)
                }
            }
        }
        // Assigned only after the ad view is attached, so pause and resume target the view this
        // holder now shows.
        leaderBoardAd = item
    }

    override fun pause() {
        // Does nothing when no item has been displayed or the item has no cached view.
        leaderBoardAd?.adManagerView?.pauseAdManagerAdView()
    }

    override fun resume() {
        leaderBoardAd?.adManagerView?.resumeAdManagerAdView()
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_ad_leader_board

        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener,
        ): ArticleVH {
            return ArticleLeaderBoardAdVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}

/*
 * Shows an IMU ad inside an article list and forwards pause and resume to the layout's ad view. A
 * display call whose adContent equals the stored one returns at once, so rebinding an unchanged
 * item does not reload the ad.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.article.ArticleImuAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.utils.*
import unnamed.AdLayoutBinding

/**
 * View holder for [AdType.IMU_AD]
 */
class ArticleImuAdVH(
    view: View,
    onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : AdsVH(view, onItemClickListener), Pausable, Resumable {

    private val binding: AdLayoutBinding = AdLayoutBinding.bind(view)

    override fun displayArticleImuAd(item: ArticleImuAd) {
        // adContent is shared state from AdsVH and is compared with ==, so an equal but separate
        // content object also skips the reload.
        if (adContent == item.adContent)
            return
        adContent = item.adContent
        with(binding) {

            with(adView) {
                // The custom parameter is set before the unit is loaded below.
                setCustomParam(item.adContent.customParam)
                // The copy is not used; the item's own ad content is loaded
                item.adContent.copy(adType = AdType.IMU_AD)
                loadAdUnit(item.adContent)
                setTextColor(
                    this@ArticleImuAdVH.context.getDateTextColor(item.articleItemAttribute.screenMode)
                )
                setTextSize(item.articleItemAttribute.textSize)
                // Logs the ad unit id at error level on each fresh load.
                MLog.e("adunitStr -->", item.adContent.adUnitId)
            }
        }
    }

    override fun pause() {
        // Acts on the bound view directly, so pause and resume work even before any ad has been
        // displayed.
        binding.adView.pauseAdManagerAdView()
    }

    override fun resume() {
        binding.adView.resumeAdManagerAdView()
    }

    companion object {

        @LayoutRes
        val LAYOUT_ID = R.layout.item_ad_imu


        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener,
        ): ArticleVH {
            return ArticleImuAdVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}

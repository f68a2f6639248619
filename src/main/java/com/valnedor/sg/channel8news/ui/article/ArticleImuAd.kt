/*
 * Describes an ad entry in the article list that uses the item_ad_imu layout and is drawn by
 * displayArticleImuAd.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleImuAd(
    val adContent: AdContent,
    override val articleItemAttribute: ArticleItemAttribute
)
    : ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_ad_imu

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleImuAd(this)

    /**
     * This matches any other ArticleImuAd with the same ad unit ID, ignoring the rest of the ad
     * content and all attributes.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        if (item !is ArticleImuAd) {
            return false
        } else if (item.adContent.adUnitId != this.adContent.adUnitId) {
            return false
        }
        return true
    }
}

/*
 * Describes a leaderboard ad entry in the article list that uses item_ad_leader_board, is drawn by
 * displayArticleLeaderBoardAd and can hold a LeaderBoardAdView.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView

data class ArticleLeaderBoardAd(
    val adContent: AdContent,
    override val articleItemAttribute: ArticleItemAttribute,
    var adManagerView: LeaderBoardAdView? = null
)
    : ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_ad_leader_board

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleLeaderBoardAd(this)

    /**
     * Only the ad unit ID is compared, so the held ad view never affects the match.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        if (item !is ArticleLeaderBoardAd) {
            return false
        } else if (item.adContent.adUnitId != this.adContent.adUnitId) {
            return false
        }
        return true
    }
}

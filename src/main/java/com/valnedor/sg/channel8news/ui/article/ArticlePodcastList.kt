/*
 * Holds a list of podcasts attached to an article. It hands the article, the analytics and player
 * managers, itself and the current player index to the view holder's podcast method.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH
import com.valnedor.sg.channel8news.utils.PlayerManager

data class ArticlePodcastList(
    val article: Article,
    val analyticsManager: AnalyticsManager,
    private val playerManager: PlayerManager,
    val podcasts: List<AudioContent>,
    override val articleItemAttribute: ArticleItemAttribute,
    var playerIndex: Int
) : ArticleItem(articleItemAttribute) {

    override fun displayIn(holder: ArticleVH) {
        holder.displayArticlePodcasts(
            article,
            analyticsManager,
            playerManager,
            this@ArticlePodcastList,
            playerIndex
        )
    }

    override val type: Int = R.layout.item_article_podcasts

    /**
     * Only the podcast lists are compared, so a change to playerIndex alone does not make two
     * items differ.
     */
    override fun sameAs(other: ArticleItem): Boolean =
        other is ArticlePodcastList && other.podcasts == podcasts
}

/*
 * Wraps a brief string as an article item, which the view holder's standfirst method displays.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleStandfirst(
    val brief: String,
    override val articleItemAttribute: ArticleItemAttribute) :
    ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_standfirst

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleStandfirst(this)
    }

    /**
     * Two standfirsts match when their brief text is equal, whatever their attributes.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        return ((item is ArticleStandfirst)
                && (item.brief == this.brief))
    }
}

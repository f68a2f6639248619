/*
 * Holds the newsletter block of an article list and is drawn by the view holder's newsletter
 * method; sameAs matches on the mutable status only.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleNewsletter(
    override val articleItemAttribute: ArticleItemAttribute,
    var status: String,
    val article: Article?
) : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_newsletter

    override fun displayIn(holder: ArticleVH) {
        holder.displayArticleNewsletter(this)
    }

    override fun sameAs(other: ArticleItem): Boolean =
        other is ArticleNewsletter && other.status == status
}

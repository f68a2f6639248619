/*
 * An article item for an embedded live blog, drawn with the live blog layout. sameAs compares only
 * source and title, so a change in the item's attributes alone does not make two items differ.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleLiveBlog(
    val source: String,
    val title: String?,
    override val articleItemAttribute: ArticleItemAttribute
) : ArticleItem(articleItemAttribute) {
    override val type: Int
        get() = R.layout.item_article_live_blog

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleLiveBlog(this)

    override fun sameAs(item: ArticleItem): Boolean {
        return (item is ArticleLiveBlog)
                && source == item.source
                && title == item.title
    }
}

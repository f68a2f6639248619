/*
 * Wraps a list of topics as an article item, which the view holder's tag-list method displays.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleTagList(
    val topics: List<Topic>,
    override val articleItemAttribute: ArticleItemAttribute) : ArticleItem(
    articleItemAttribute
) {
    override val type: Int = R.layout.item_article_tags

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleTagList(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Matches only when both topic lists hold equal topics in the same order, and the
        // attributes are not compared.
        return item is ArticleTagList && item.topics == this.topics
    }
}

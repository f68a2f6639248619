/*
 * Makes an article item whose links are set after it is built, which the view holder's
 * text-with-link method then displays.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleTextWithLink(override val articleItemAttribute: ArticleItemAttribute)
    : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_text_with_link
    /**
     * This is declared outside the constructor, so data-class equals, hashCode and copy skip it,
     * and a copy starts with an empty list.
     */
    var links: List<String> = emptyList()

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleTextWithLink(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        return item is ArticleTextWithLink && item.links == this.links
    }
}

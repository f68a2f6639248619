/*
 * Wraps a quote and its source as an article item that renders through the view holder's quote
 * display and matches other quotes by their text and source.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.QuoteContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleQuote(
    val quoteContent: QuoteContent,
    override val articleItemAttribute: ArticleItemAttribute) : ArticleItem(
    articleItemAttribute
) {
    override val type: Int = R.layout.item_article_quote

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleQuote(this)
    }

    /**
     * Only quote text and source are compared, so quotes with different attributes still match,
     * and any item that is not an ArticleQuote returns false.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        if (item is ArticleQuote) {
            if (item.quoteContent.quote == this.quoteContent.quote
                && item.quoteContent.source == this.quoteContent.source) {
                return true
            }
        }
        return false
    }
}

/*
 * Carries an article's embed script and optional base URL as a list item; displayIn passes the
 * whole item to displayArticleEmbed.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

/**
 * item for article with embedded tag
 */
data class ArticleEmbed(val article: Article, val script: String,
                        val baseUrl: String?, override val articleItemAttribute: ArticleItemAttribute) :
        ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_article_embeded

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleEmbed(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Sameness rests on the script text only; article and baseUrl are not compared.
        return item is ArticleEmbed && item.script == script
    }

    /**
     * Marks the embed as not font-resizable, overriding the ArticleItem member.
     */
    override val isFontResizable = false
}

/*
 * Holds one paragraph of article body text, with its block count and ads map, and is drawn by the
 * view holder's paragraph method.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleParagraph(
        val body: String,
        val article: Article,
        override val articleItemAttribute: ArticleItemAttribute,
        val totalBlockCount: Int,
        val adsMap: HashMap<Int, Int>
) : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_paragraph

    override fun displayIn(holder: ArticleVH) {
        holder.displayArticleParagraph(this)
    }

    /**
     * Text size is compared as well, so a font-size change makes otherwise identical paragraphs
     * differ; article, block count and ads map are ignored.
     */
    override fun sameAs(other: ArticleItem): Boolean =
            other is ArticleParagraph && other.body == body && other.articleItemAttribute.textSize == articleItemAttribute.textSize
}

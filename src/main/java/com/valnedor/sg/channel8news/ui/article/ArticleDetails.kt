/*
 * Holds an article and its language code as the details item; displayIn passes the whole item, so
 * the view holder reads every field itself.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleDetails(val article: Article, val languageCode: String,
                          override val articleItemAttribute: ArticleItemAttribute) :
        ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_article_details

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleDetails(this)
    }

    // Same article shown at the same text size
    override fun sameAs(item: ArticleItem): Boolean {
        // languageCode and every attribute field other than textSize are ignored, so a change in
        // text size alone makes the item differ.
        return item is ArticleDetails &&
            item.article.id == article.id &&
            item.articleItemAttribute.textSize == articleItemAttribute.textSize
    }
}

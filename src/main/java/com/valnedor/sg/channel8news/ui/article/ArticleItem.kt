/*
 * Base of the closed set of article-list entries: bind applies the shared item display first, then
 * each subclass's own rendering.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

sealed class ArticleItem(
    open val articleItemAttribute: ArticleItemAttribute = ArticleItemAttribute()
) {
    abstract fun displayIn(viewHolder: ArticleVH)

    abstract fun sameAs(item: ArticleItem): Boolean

    fun bind(viewHolder: ArticleVH) {
        viewHolder.displayArticleItem(this)
        displayIn(viewHolder)
    }

    abstract val type: Int

    open val isFontResizable = true
}

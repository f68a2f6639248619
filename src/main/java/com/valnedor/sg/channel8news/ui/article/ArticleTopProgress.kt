/*
 * Makes a content-free article item that shows a fixed loading layout through the view holder.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleTopProgress(override val articleItemAttribute: ArticleItemAttribute) : ArticleItem(
    articleItemAttribute
) {
    override val type: Int = R.layout.loading_view_fixed

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleTopProgressView()
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Any two top progress items match, since there is no content to compare.
        return item is ArticleTopProgress
    }
}

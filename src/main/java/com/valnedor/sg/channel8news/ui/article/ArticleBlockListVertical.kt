/*
 * Wraps a component details response as an article item using the block_list_view layout;
 * displayIn passes the response and attribute to the view holder.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleBlockListVertical(
    val data: ComponentDetailsResponse,
    override val articleItemAttribute: ArticleItemAttribute
) : ArticleItem(articleItemAttribute) {

    override val type: Int = R.layout.block_list_view

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleBlockListVertical(data, articleItemAttribute)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Matching depends only on the response's own equality, not on articleItemAttribute.
        return item is ArticleBlockListVertical && item.data == data
    }
}

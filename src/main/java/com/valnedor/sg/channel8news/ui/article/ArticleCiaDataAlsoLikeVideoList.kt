/*
 * Wraps a DataCIA value and an optional category list as an article item that shares its
 * view-holder call with ArticleCiaDataMoreVideoList; only the layout id tells the two apart.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleCiaDataAlsoLikeVideoList(
    val ciaData: DataCIA,
    override val articleItemAttribute: ArticleItemAttribute,
    val categoryList: List<CategoryListResponse>?
) : ArticleItem(articleItemAttribute) {

    override val type: Int =
        R.layout.item_article_ciadata_like_video

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleCiaDataVideoList(ciaData, articleItemAttribute, categoryList)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Ignores categoryList and attributes; the type check stops a MoreVideoList item with
        // equal ciaData from matching.
        return item is ArticleCiaDataAlsoLikeVideoList && item.ciaData == ciaData
    }

}

/*
 * Mirrors ArticleCiaDataAlsoLikeVideoList in fields and view-holder call, differing only in its
 * layout id.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleCiaDataMoreVideoList(
    val ciaData: DataCIA,
    override val articleItemAttribute: ArticleItemAttribute,
    val categoryList: List<CategoryListResponse>?
) : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_ciadata_more_video

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleCiaDataVideoList(ciaData, articleItemAttribute, categoryList)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // The type check keeps this from matching an also-like item with equal ciaData;
        // categoryList is not compared.
        return item is ArticleCiaDataMoreVideoList && item.ciaData == ciaData
    }
}

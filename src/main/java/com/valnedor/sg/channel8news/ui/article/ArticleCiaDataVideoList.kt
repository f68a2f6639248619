/*
 * Pairs a DataCIA record with the ciadata video layout; displayIn forwards it, the attributes and
 * the nullable category list to the same view holder call that the synopsis variant uses.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleCiaDataVideoList(val ciaData: DataCIA, override val articleItemAttribute: ArticleItemAttribute,
                                   val categoryList: List<CategoryListResponse>?) :
        ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_article_ciadata_video

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleCiaDataVideoList(ciaData, articleItemAttribute, categoryList)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // The type check names this class, so a synopsis item with equal ciaData is not the same
        // item.
        return item is ArticleCiaDataVideoList && item.ciaData == ciaData
    }
}

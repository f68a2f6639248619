/*
 * Presents a DataCIA record as an article item bound to the synopsis-with-more-videos layout,
 * passing it, the attributes and the nullable category list to the view holder's
 * displayArticleCiaDataVideoList.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleCiaDataSynopsisVideoList(val ciaData: DataCIA,
                                           override val articleItemAttribute: ArticleItemAttribute,
                                           val categoryList: List<CategoryListResponse>?) :
    ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_article_cia_synopsis_more_video

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleCiaDataVideoList(ciaData, articleItemAttribute, categoryList)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Only ciaData, compared with DataCIA's equals, decides sameness, so items whose
        // attributes or category lists differ still count as the same item.
        return item is ArticleCiaDataSynopsisVideoList && item.ciaData == ciaData
    }

}

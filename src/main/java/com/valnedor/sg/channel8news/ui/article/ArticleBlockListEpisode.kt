/*
 * Carries a source object and its episode list as one article item; displayIn hands the view
 * holder the data, attribute and list as separate arguments rather than the item itself.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleBlockListEpisode(
    val data: SourceObject,
    override val articleItemAttribute: ArticleItemAttribute,
    val episodeList: List<ProgramListItem>
) : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.episode_list_view

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleBlockListEpisode(data, articleItemAttribute, episodeList)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Only data is compared, so a changed episodeList alone still counts as the same item.
        return item is ArticleBlockListEpisode && item.data == data
    }
}

/*
 * Holds a list of stories as one article item, which the view holder renders under a view type
 * that is a layout resource id.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleTopStoryList(
    val stories: List<StoryResponse>,
    override val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute) {

    override val type: Int = R.layout.item_article_top_story_list

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleTopStoryList(this)
    }

    /**
     * Matches only when both story lists are equal in order and element by element; the attribute
     * is not compared.
     */
    override fun sameAs(item: ArticleItem): Boolean =
        item is ArticleTopStoryList && item.stories == stories
}

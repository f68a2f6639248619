/*
 * Holds an optional title and an optional list of reference cards as an article item, which the
 * view holder's reference-list method displays.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleReferenceList(
    val title: String?,
    val stories: List<ReferenceCardContent>?,
    override val articleItemAttribute: ArticleItemAttribute)
    : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_article_reference_card_list

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleReferenceList(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // The title is ignored here, two lists whose stories are both null match, and non-null
        // lists must hold equal cards in the same order.
        return (item is ArticleReferenceList) && (item.stories == this.stories)
    }
}

/*
 * A list item that holds recommended contents and passes its own rendering to the view holder it
 * is shown in, reporting the suggestion layout as its view type.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.outbrain.OutbrainContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class OutbrainSuggestion(
    val outbrainContents: List<OutbrainContent>,
    private val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute) {

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.
    displayOutbrainSuggestions(this)

    override fun getArticleItemAttribute(): ArticleItemAttribute = articleItemAttribute
    override fun getType(): Int = R.layout.view_outbrain_suggestion
    /**
     * Any two OutbrainSuggestion items count as the same item, however their contents differ.
     */
    override fun sameAs(item: ArticleItem): Boolean = item is OutbrainSuggestion
}

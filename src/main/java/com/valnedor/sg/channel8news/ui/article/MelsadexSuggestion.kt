/*
 * Models one article-list row holding a list of MelsadexContent, shown with the item_melsadex_sugg
 * layout and bound by passing the whole item to the view holder.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class MelsadexSuggestion(
    val melsadexContents: List<MelsadexContent>,
    override val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute = articleItemAttribute) {

    override val type: Int get() = R.layout.item_melsadex_sugg

    /**
     * Any two MelsadexSuggestion items count as the same item, whatever their melsadexContents.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        return (item is MelsadexSuggestion)
    }

    /**
     * The view holder does all binding and receives the full item, melsadexContents included.
     */
    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayMelsadexSuggestions(this)
    }

}

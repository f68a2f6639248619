/*
 * Holds a text body as an article item that the view holder draws through displayAboutTextData.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class AboutTextData(
    val body: String, override val articleItemAttribute: ArticleItemAttribute
) : ArticleItem(articleItemAttribute) {
    override val type: Int = R.layout.item_about_text_data

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayAboutTextData(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Only body is compared, so items with equal text but different attributes match here,
        // unlike data-class equals.
        return item is AboutTextData && item.body == body
    }
}

/*
 * Supplies a title, content and isSoYoung flag to the tldr_component layout through
 * displayArticleEnTldr.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleEnTldr(override val articleItemAttribute: ArticleItemAttribute, val title: String,
                         val content: String, val isSoYoung: Boolean) :
        ArticleItem(articleItemAttribute) {

    override val type = R.layout.tldr_component

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleEnTldr(title, content, articleItemAttribute, isSoYoung)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // Any two ArticleEnTldr items count as the same, whatever their title, content or flag.
        return item is ArticleEnTldr
    }
}

/*
 * Bundles a list of attachments as one article item, drawn by the view holder's
 * displayArticleAttachments.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleAttachments(
    val files: List<AttachmentContent>, override val articleItemAttribute: ArticleItemAttribute
) : ArticleItem(articleItemAttribute) {

    override val type: Int = R.layout.item_article_attachments

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleAttachments(this)
    }

    override fun sameAs(item: ArticleItem): Boolean {
        // List equality goes element by element in order, so the same files reordered do not
        // match; attributes are not compared.
        return item is ArticleAttachments && item.files == files
    }
}

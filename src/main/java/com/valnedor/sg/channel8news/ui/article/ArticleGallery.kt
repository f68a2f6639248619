/*
 * Describes a gallery row in the article list, using the gallery layout as its view type and
 * handing itself to the view holder for drawing.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleGallery(
    val article: Article,
    val title: String?,
    val imageContents: List<ImageContent>,
    val paragraph: String = "",
    override val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute = articleItemAttribute) {
    override val type: Int = R.layout.item_article_gallery

    override fun sameAs(item: ArticleItem): Boolean {
        // A non-gallery item casts to null, which never equals the non-null list, so the result is
        // false; title and paragraph are ignored.
        return (item as? ArticleGallery)?.imageContents == imageContents
    }

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleGallery(this)
}

/*
 * Describes an article-list entry that pairs an article with its hero image, uses the
 * item_article_image_with_text layout and is drawn by the view holder's image-with-text routine.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleImageWithText(
    val article: Article,
    val heroImage: HeroImage,
    override val articleItemAttribute: ArticleItemAttribute
)
    : ArticleItem(articleItemAttribute) {

    override val type = R.layout.item_article_image_with_text

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleImageWithText(this)

    /**
     * Two entries match only when both are this type and share the image URL, the image
     * description and the text size; the article itself is never compared.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        if (item !is ArticleImageWithText) {
            return false
        } else if (item.heroImage.mediaImageUrl != this.heroImage.mediaImageUrl ||
            item.heroImage.description != this.heroImage.description ||
            item.articleItemAttribute.textSize != this.articleItemAttribute.textSize) {
            return false
        }
        return true
    }
}

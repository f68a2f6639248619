/*
 * Describes the hero image row of an article view list, which the view holder draws through its
 * hero image method.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleHeroImage(
    val article: Article,
    val heroImage: HeroImage,
    override val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute = articleItemAttribute) {
    override val type: Int = R.layout.item_article_detail_hero_image

    /**
     * Identity compares only the original image and its description, so a row whose article or
     * other hero image fields change still counts as the same item.
     */
    override fun sameAs(item: ArticleItem): Boolean {
        return item is ArticleHeroImage
                && item.heroImage.imageOriginal == this.heroImage.imageOriginal
                && item.heroImage.description == this.heroImage.description
    }

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayArticleHeroImage(this)
}

/*
 * Features an image-cover article, using its uuid as id and its cover image directly.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedImageArticle(val article: ImageCoverArticle): FeaturedImageContent, Article by article {
    override val id: String
        get() = article.uuid

    override val imageCover: ImageContent
        get() = article.cover
}

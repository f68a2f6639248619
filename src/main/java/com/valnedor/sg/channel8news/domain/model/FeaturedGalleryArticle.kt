/*
 * Features a gallery article whose image is the first gallery image, so an empty gallery makes
 * first() throw.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedGalleryArticle(val article: GalleryCoverArticle): FeaturedImageContent, Article by article {
    override val id: String
        get() = article.uuid

    override val imageCover: ImageContent
        get() = article.cover.images.first()
}

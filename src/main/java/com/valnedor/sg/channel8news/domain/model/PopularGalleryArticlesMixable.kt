/*
 * Mixable row item holding gallery cover articles and their position in the special-reports row.
 */
package com.valnedor.sg.channel8news.domain.model

data class PopularGalleryArticlesMixable(
    override val id: String,
    val galleryCoverArticles: List<GalleryCoverArticle>,
    val position: SpecialReportsRowMixablePosition
) : Mixable(id)

/*
 * Mixable row item holding featured video content and its position in the special-reports row.
 */
package com.valnedor.sg.channel8news.domain.model

data class PopularVideoArticlesMixable(
    override val id: String,
    val videoCoverArticles: List<FeaturedContent>,
    val position: SpecialReportsRowMixablePosition
) : Mixable(id)

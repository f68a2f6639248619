/*
 * Features a video-cover article, using its uuid as id and its cover as video.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedVideoArticle(val article: VideoCoverArticle): FeaturedVideoContent, Article by article {
    override val id: String
        get() = article.uuid

    override val videoCover: VideoContent
        get() = article.cover
}

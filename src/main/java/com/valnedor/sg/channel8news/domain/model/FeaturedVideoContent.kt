/*
 * Featured content that also exposes a video cover.
 */
package com.valnedor.sg.channel8news.domain.model

interface FeaturedVideoContent : FeaturedContent {
    val videoCover: VideoContent
}

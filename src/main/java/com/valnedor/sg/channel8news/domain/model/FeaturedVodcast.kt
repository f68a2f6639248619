/*
 * Wraps a Vodcast as FeaturedVideoContent. Id reads uuid, videoCover reads cover, and all other
 * members delegate to the wrapped vodcast.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedVodcast(val vodcast: Vodcast) : FeaturedVideoContent, Vodcast by vodcast {
    override val id: String
        get() = vodcast.uuid

    override val videoCover: VideoContent
        get() = vodcast.cover
}

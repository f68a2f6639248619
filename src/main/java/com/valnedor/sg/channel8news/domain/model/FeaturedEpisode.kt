/*
 * Shows an episode as featured video, with its uuid as id and its cover as video.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedEpisode(val episode: Episode): FeaturedVideoContent, Episode by episode {
    override val id: String
        get() = episode.uuid
    override val videoCover: VideoContent
        get() = episode.cover
}

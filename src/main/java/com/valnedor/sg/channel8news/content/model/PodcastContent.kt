/*
 * Holds a list of AudioContent. A font variant is applied to each element, and a new copy is
 * returned with the same order and size.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class PodcastContent(val podcasts: List<AudioContent>) :
    Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return copy(
            podcasts = podcasts.map { podcastContent ->
                podcastContent.applyFontVariant(fontVariant)
            }
        )
    }
}

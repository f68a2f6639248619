package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaEpisodeClickHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (Episode) -> Unit {
    override fun invoke(episode: Episode) {
        val sectionName = VodcastCaFragment.getSectionName(
            fragment,
            model
        )
        // A null section name skips sharing; otherwise the episode uuid goes first and its path
        // last.
        sectionName?.let { it ->
            VideoLauncher.openContent(fragment, episode.uuid, -1, it, parentPath = episode.path)
        }
    }
}

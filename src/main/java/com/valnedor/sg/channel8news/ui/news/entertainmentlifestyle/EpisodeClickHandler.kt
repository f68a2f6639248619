/*
 * Handles a tap on an episode by opening that episode's uuid through VideoLauncher. The content is
 * labelled with the page name that the fragment resolves for this view model.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class EpisodeClickHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (Episode) -> Unit {
    override fun invoke(episode: Episode) {
        openEpisode(episode)
    }

    private fun openEpisode(episode: Episode) {
        // If the fragment finds no page name for the model, the handler returns and nothing opens.
        val pageName = fragment.pageNameFor(model) ?: return
        VideoLauncher.openContent(fragment, episode.uuid, -1, pageName)
    }
}

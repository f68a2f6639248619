/*
 * Episode selection callback usable as a plain function; onEpisodeSelected has an empty body.
 */
package com.valnedor.sg.channel8news.ui.tag

import com.valnedor.sg.channel8news.domain.model.Episode

/**
 * invoke forwards to onEpisodeSelected, so passing the object and calling the method behave the
 * same.
 */
class EpisodeHandler : Function1<Episode, Unit> {
    fun onEpisodeSelected(episode: Episode) {
        // Intentionally empty.
    }

    override fun invoke(episode: Episode) {
        onEpisodeSelected(episode)
    }
}

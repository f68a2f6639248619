/*
 * Supplies a shared Episode callback that does nothing: invoke forwards to onEpisodeSelected,
 * whose body is empty.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Episode

/** No-op default callback. */
internal class EpisodeConsumer : (Episode) -> Unit {


    override fun invoke(episode: Episode) {
        onEpisodeSelected(episode)
    }

    fun onEpisodeSelected(e:Episode){

    }

    companion object {
        /**
         * Holds no state, so every caller can share this one object.
         */
        val Instance = EpisodeConsumer()
    }
}

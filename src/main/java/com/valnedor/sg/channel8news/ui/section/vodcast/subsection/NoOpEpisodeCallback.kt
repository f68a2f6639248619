/*
 * Accepts an episode and discards it, serving as an empty episode callback.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Episode

/**
 * Do nothing.
 */
internal object NoOpEpisodeCallback : Function1<Episode, Unit> {
    override fun invoke(p1: Episode) { }
}

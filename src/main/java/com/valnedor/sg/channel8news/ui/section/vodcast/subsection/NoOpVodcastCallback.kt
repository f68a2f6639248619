/*
 * Takes a vodcast and ignores it, so invoking it has no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Vodcast

internal object NoOpVodcastCallback : Function1<Vodcast, Unit> {
    override fun invoke(p1: Vodcast) {}
}

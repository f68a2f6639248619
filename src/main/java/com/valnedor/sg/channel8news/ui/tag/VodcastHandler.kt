/*
 * Vodcast selection callback usable as a plain function; onVodcastSelected has an empty body.
 */
package com.valnedor.sg.channel8news.ui.tag

import com.valnedor.sg.channel8news.domain.model.Vodcast

/**
 * invoke forwards to onVodcastSelected, so both entry points behave identically.
 */
class VodcastHandler : Function1<Vodcast, Unit> {
    fun onVodcastSelected(vodcast: Vodcast) {
        // Intentionally empty.
    }

    override fun invoke(vodcast: Vodcast) {
        onVodcastSelected(vodcast)
    }
}

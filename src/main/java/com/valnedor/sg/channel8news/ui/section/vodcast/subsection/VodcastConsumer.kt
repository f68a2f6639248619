/*
 * Supplies a shared Vodcast callback that does nothing: invoke forwards to onVodcastSelected,
 * whose body is empty.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Vodcast

/** No-op default callback. */
internal class VodcastConsumer : (Vodcast) -> Unit {

    override fun invoke(vodcast: Vodcast) {
        onVodcastSelected(vodcast)
    }

    fun onVodcastSelected(v: Vodcast) {

    }

    companion object {
        /**
         * Holds no state, so every caller can share this one object.
         */
        val Instance = VodcastConsumer()
    }
}

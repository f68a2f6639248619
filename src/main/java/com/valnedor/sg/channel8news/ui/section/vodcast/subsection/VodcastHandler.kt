package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Vodcast

/**
 * Returns a handler that ignores every vodcast passed to it.
 */
fun VodcastHandler(
): (Vodcast) -> Unit {
    return { vodcast ->
      handleVodcast(vodcast)
    }
}

// Nothing is done with the vodcast
private fun handleVodcast(vodcast: Vodcast) {
}

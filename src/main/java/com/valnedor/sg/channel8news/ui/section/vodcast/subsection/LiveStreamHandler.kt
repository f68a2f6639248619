package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.LiveStream

/**
 * Returns a handler that ignores every live stream it receives.
 */
fun LiveStreamHandler(
): (LiveStream) -> Unit {
    return { stream ->
      handleLiveStream(stream)
    }
}

// Nothing is done with the live stream
private fun handleLiveStream(stream: LiveStream) {
}

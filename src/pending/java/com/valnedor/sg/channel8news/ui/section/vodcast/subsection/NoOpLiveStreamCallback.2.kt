package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.LiveStream

/**
 * Do nothing.
 */
internal object NoOpLiveStreamCallback : Function1<LiveStream, Unit> {
    /**
     * The stream passed in is dropped; nothing starts playing or is stored.
     */
    override fun invoke(stream: LiveStream) {
        // Do nothing.
    }
}

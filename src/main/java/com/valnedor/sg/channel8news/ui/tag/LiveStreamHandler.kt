/*
 * Live stream selection callback usable as a plain function; onLiveStreamSelected has an empty
 * body.
 */
package com.valnedor.sg.channel8news.ui.tag

import com.valnedor.sg.channel8news.domain.model.LiveStream

/**
 * invoke forwards to onLiveStreamSelected, so both entry points behave identically.
 */
class LiveStreamHandler : Function1<LiveStream, Unit> {
    fun onLiveStreamSelected(liveStream: LiveStream) {
        // Intentionally empty.
    }

    override fun invoke(liveStream: LiveStream) {
        onLiveStreamSelected(liveStream)
    }
}

/*
 * Supplies a LiveStream callback that does nothing: invoke returns the result of the empty
 * onLiveStreamSelected.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.LiveStream

/** No-op default callback. */
internal class LiveStreamConsumer private constructor() : (LiveStream) -> Unit {

    override fun invoke(stream: LiveStream) = this.onLiveStreamSelected(stream)

    fun onLiveStreamSelected(stream: LiveStream) {}

    companion object {

        /**
         * Because the constructor is private, this property is the only instance that can exist.
         */
        val instance = LiveStreamConsumer()
    }
}

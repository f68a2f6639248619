/*
 * Singleton (LiveStream) -> Unit callback whose invoke ignores the stream it receives.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.LiveStream

internal object NoOpLiveStreamCallback : (LiveStream) -> Unit {
    override fun invoke(liveStream: LiveStream) {
    }
}

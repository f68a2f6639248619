/*
 * Function object that accepts a LiveStream and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

import com.valnedor.sg.channel8news.domain.model.LiveStream

/**
 * Invoking it has no effect, whatever LiveStream it is given.
 */
internal object LiveStreamSinkZ : (LiveStream) -> Unit {
    override fun invoke(liveStream: LiveStream) {
    }
}

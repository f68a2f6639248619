/*
 * On each emission, releases the TTS player's inner playerView first, then the TTS player view
 * itself.
 */
package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

internal class StopPlaybackCollector(
    private val activity: MainActivity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val view = activity.binding.ttsPlayerView
        view.playerView.release()
        view.release()
    }
}

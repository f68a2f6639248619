/*
 * On each emission, restarts TTS playback only if the player view is attached to a window and was
 * playing before.
 */
package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

private class TtsPlayerRestartCollector(
    private val activity: MainActivity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val view = activity.binding.ttsPlayerView
        if (view.isAttachedToWindow && view.wasPlaying) {
            view.restartPlayback()
        }
    }
}

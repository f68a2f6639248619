package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PausePlaybackCollector(
    private val activity: MainActivity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val view = activity.binding.ttsPlayerView
        // Another sound started: a playing player pauses once and remembers it was playing.
        if (view.isPlaying) {
            view.isPlaying = false
            view.wasPlaying = true
            view.playerView.setPlaybackState("paused")
        }
    }
}

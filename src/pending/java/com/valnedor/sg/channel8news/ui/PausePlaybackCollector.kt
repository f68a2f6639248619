package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

private class PausePlaybackCollector(
    private val activity: MainActivity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val view = activity.binding.ttsPlayerView
        // The flag is cleared before the state is set, so each pending pause is applied once.
        if (view.pendingPause) {
            view.pendingPause = false
            view.playerView.setPlaybackState("paused")
        }
    }
}

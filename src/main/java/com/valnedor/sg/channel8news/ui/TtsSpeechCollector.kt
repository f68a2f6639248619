/*
 * Handles each emitted TextToSpeech. A non-null value updates the activity's player listener,
 * while null calls onVideoPlayed only when ttsPlayerVisibility holds a pair whose first element is
 * false.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech

import kotlinx.coroutines.flow.FlowCollector

internal class TtsSpeechCollector(
    private val activity: MainActivity,
) : FlowCollector<TextToSpeech?> {
    override suspend fun emit(value: TextToSpeech?) {
        if (value != null) {
            activity.updatePlayerListener(value)
        } else {
            val visibility = activity.mainViewModel.ttsPlayerVisibility.value
            if (visibility != null && !visibility.first) {
                activity.mainViewModel.onVideoPlayed()
            }
        }
    }
}

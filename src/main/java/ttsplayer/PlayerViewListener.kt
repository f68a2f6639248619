package ttsplayer

import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView
import io.beyondwords.player.EventListener
import io.beyondwords.player.PlayerEvent
import io.beyondwords.player.PlayerSettings

/** Hands the BeyondWords player's events and settings on to the TTS player view. */
class PlayerViewListener(private val view: TTSBeyondWordsPlayerView) : EventListener {
    override fun onEvent(event: PlayerEvent) {
        view.onPlayerEvent(event.type)
    }

    override fun onSettingsUpdate(settings: PlayerSettings) {
        view.applySettings(settings)
    }
}

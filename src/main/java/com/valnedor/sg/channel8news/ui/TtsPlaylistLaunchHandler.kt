/*
 * Starts text-to-speech playback for a landing-page playlist launch. It installs the launched
 * playlist as the only entry, keyed by its source, resets the category position to zero and
 * applies the screen mode. It then looks the playlist up again by the source text derived from
 * that mode. A non-empty result plays its first item with the launch's type; otherwise the player
 * is reset into playlist mode and an error may be shown.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView
import com.valnedor.sg.channel8news.texttospeech.view.TTSPlayerMode
import com.valnedor.sg.channel8news.ui.main.podcast.LandingTtsPlaylistLaunch
import com.valnedor.sg.channel8news.utils.getSourceType

internal class TtsPlaylistLaunchHandler(
    private val activity: MainActivity,
) {
    fun handle(launch: LandingTtsPlaylistLaunch) {
        val player = activity.binding.ttsPlayerView
        player.setPlaylists(launch.source, hashMapOf(launch.source to launch.playlist))
        player.selectedCategoryPosition = 0
        player.screenMode = launch.screenMode

        val sourceText = getSourceType(launch.screenMode)
        val playlist = player.playlistFor(sourceText)
        player.playbackType = "playlist"
        if (playlist.isNotEmpty()) {
            player.play(playlist.first(), launch.launchType)
        } else {
            primeReaderPlayer(player)
            // The error message is shown only when the view holds a player instance; with none,
            // the reset happens silently.
            val listener = player.player
            if (listener != null) {
                val message = player.context.getString(R.string.error_tts)
                MainActivity.showErrorMessage(activity, message)
            }
        }
    }

    /**
     * Clears the playlist flags, timing and playback before switching to PLAYLIST mode. Because
     * the whole reset sits in one try, a throw part way skips the remaining steps.
     */
    private fun primeReaderPlayer(player: TTSBeyondWordsPlayerView) {
        try {
            player.isPlaylistInitialized = false
            player.isPlaylistLoaded = false
            player.playerView.release()
            player.stopPlayback()
            player.resetPlaylistState()
            player.isPlaylistPlaying = false
            player.playlistCurrentTime = 0f
            player.playlistDuration = 0f
        } catch (e: Exception) {
            // Reset failures are ignored; the player still switches to playlist mode
        }
        player.switchMode(TTSPlayerMode.PLAYLIST)
    }
}

package com.valnedor.sg.channel8news.utils

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.PlayerView

/**
 * One pooled audio player: the view it is shown in last, and whether its source has been loaded.
 */
class MediaPlayer(val player: ExoPlayer) {
    var playerView: PlayerView? = null
    var isInitialized = false

    fun pause() {
        player.playWhenReady = false
    }
}

fun addPlayListener(mediaPlayer: MediaPlayer, listener: Player.Listener) =
    mediaPlayer.player.addListener(listener)

fun addAnalyticsListener(mediaPlayer: MediaPlayer, listener: AnalyticsListener) =
    mediaPlayer.player.addAnalyticsListener(listener)

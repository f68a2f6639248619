/*
 * A deferred action that sets onReady so the listener is added to the player passed to it. It then
 * reads the raw player HTML template, fills in the player variables and initializes the web player
 * with that page.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import unnamed.VideoSource
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener
import com.valnedor.sg.channel8news.R

internal class LoadPlayerAction(
    private val playerView: LegacyYouTubePlayerView,
    private val playerVars: VideoSource?,
    private val listener: YouTubePlayerListener
) : () -> Unit {
  override fun invoke() {
    val webViewYouTubePlayer = playerView.webViewYouTubePlayer
    webViewYouTubePlayer.onReady = ListenerRegistration(listener)
    // A null playerVars falls back to VideoSource.DEFAULT, both for the text in the template and
    // for initialize.
    val html = webViewYouTubePlayer.resources
        .openRawResource(R.raw.ayp_youtube_player).bufferedReader().use { it.readText() }
        .replace("<<injectedPlayerVars>>", (playerVars ?: VideoSource.DEFAULT).toString())
    webViewYouTubePlayer.initialize(
        playerVars ?: VideoSource.DEFAULT,
        html
    )
  }
}

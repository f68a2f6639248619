/*
 * A deferred action that picks a raw HTML template, fills its placeholders and initializes the web
 * player with playerVars and that page. Before that, it sets onReady to add the listener to the
 * player passed to it.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import unnamed.VideoSource
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener
import com.valnedor.sg.channel8news.R

internal class LoadVideoAction(
    private val playerView: LegacyYouTubePlayerView,
    private val playerVars: VideoSource,
    private val videoId: String?,
    private val adsUrl: String?,
    private val listener: YouTubePlayerListener
) : () -> Unit {
  override fun invoke() {
    val webViewYouTubePlayer = playerView.webViewYouTubePlayer
    webViewYouTubePlayer.onReady = AddFullscreenListenerAction(listener)
    // The ads template, with the video id and ads URL filled in, is used only when both are
    // non-null. Otherwise only the player variables are injected.
    val html = if (videoId != null && adsUrl != null) {
      webViewYouTubePlayer.resources
          .openRawResource(R.raw.ayp_youtube_pfp_player).bufferedReader().use { it.readText() }
          .replace("<<injectedPlayerVars>>", playerVars.toString())
          .replace("<<injectedVideoId>>", videoId)
          .replace("<<injectedAdsUrl>>", adsUrl)
    } else {
      webViewYouTubePlayer.resources
          .openRawResource(R.raw.ayp_youtube_player).bufferedReader().use { it.readText() }
          .replace("<<injectedPlayerVars>>", playerVars.toString())
    }
    webViewYouTubePlayer.initialize(
        playerVars,
        html
    )
  }
}

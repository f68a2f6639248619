package com.valnedor.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener
import unnamed.VideoSource

/** Holds the player's WebView and loads the player page into it. */
class LegacyYouTubePlayerView(context: Context, owner: YouTubePlayerView) : FrameLayout(context) {
    val webViewYouTubePlayer = WebViewYouTubePlayer(context, owner)

    init {
        addView(webViewYouTubePlayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** With both a video id and an ad URL the pfp page is loaded, with the ad URL in its player variables. */
    fun initialize(listener: YouTubePlayerListener, options: VideoSource, videoId: String?, adsUrl: String?) =
        LoadVideoAction(this, options, videoId, adsUrl, listener).invoke()

    fun release() {
        removeView(webViewYouTubePlayer)
        webViewYouTubePlayer.destroy()
    }
}

/** An embedded YouTube player. */
class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val playerView = LegacyYouTubePlayerView(context, this)
    /** Kept for the layout attribute; the app initialises the player itself. */
    var enableAutomaticInitialization = true

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initialize(listener: YouTubePlayerListener, options: VideoSource, videoId: String?, adsUrl: String?) =
        playerView.initialize(listener, options, videoId, adsUrl)

    fun release() = playerView.release()
}

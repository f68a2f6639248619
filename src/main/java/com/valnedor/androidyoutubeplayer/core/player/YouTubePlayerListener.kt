package com.valnedor.androidyoutubeplayer.core.player

import unnamed.YouTubePlayer

/** Events of the embedded YouTube player, as its page reports them. */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: String)
    fun onError(youTubePlayer: YouTubePlayer, error: String)
}

package unnamed

import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener

/** A YouTubePlayerListener that ignores every event it does not override. */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: String) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: String) {}
}

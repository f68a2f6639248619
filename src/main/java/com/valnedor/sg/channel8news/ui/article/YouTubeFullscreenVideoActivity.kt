/*
 * Shows a YouTube video full screen, with its id and two extra strings passed in through an Intent
 * made by startIntent. onCreate hands them to FullscreenYouTubeScreen inside a MaterialTheme. The
 * screen returns the player view through a callback, and the activity keeps it so onDestroy can
 * release it.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.valnedor.sg.channel8news.ui.main.compose.fast.FullscreenYouTubeScreen
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme

/**
 * Fullscreen YouTube video player built with Jetpack Compose.
 *
 * The intent extras are read before super.onCreate() and passed to the composable screen.
 */
class YouTubeFullscreenVideoActivity : Hilt_YouTubeFullscreenVideoActivity() {

    /**
     * Set by the composable's player callback; null until the screen supplies a player and again
     * after onDestroy.
     */
    private var youtubePlayerView: YouTubePlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the composable never receives null.
        val videoId = intent.getStringExtra(EXTRA_YOUTUBE_VIDEO_ID) ?: ""
        val adContentUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        val networkUrl = intent.getStringExtra(EXTRA_CORRELATOR) ?: ""
        super.onCreate(savedInstanceState)
        setContent {
            composeContent(videoId, adContentUrl, networkUrl, this)
        }
    }

    /**
     * Exceptions thrown while releasing the player are ignored, so super.onDestroy() still runs.
     */
    override fun onDestroy() {
        val player = youtubePlayerView
        if (player != null) {
            try {
                player.release()
            } catch (e: Exception) {
            }
        }
        // Cleared so the destroyed activity holds no player reference.
        youtubePlayerView = null
        super.onDestroy()
    }

    @Composable
    private fun composeContent(
        videoId: String,
        adContentUrl: String,
        networkUrl: String,
        activity: YouTubeFullscreenVideoActivity,
    ) {
        MaterialTheme {
            composeFullscreen(videoId, adContentUrl, networkUrl, activity)
        }
    }

    @Composable
    private fun composeFullscreen(
        videoId: String,
        adContentUrl: String,
        networkUrl: String,
        activity: YouTubeFullscreenVideoActivity,
    ) {
        // The callbacks close the activity and keep the player view for release in onDestroy.
        FullscreenYouTubeScreen(
            videoId,
            adContentUrl,
            networkUrl,
            { activity.finish() },
            { player -> activity.youtubePlayerView = player },
        )
    }

    companion object {
        private const val EXTRA_YOUTUBE_VIDEO_ID = "EXTRA_YOUTUBE_VIDEO_ID"
        private const val EXTRA_CORRELATOR = "EXTRA_CORRELATOR"
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * The keys must match the ones onCreate reads: correlator arrives as networkUrl and url as
         * adContentUrl.
         */
        fun startIntent(
            context: Context,
            youtubeVideoId: String,
            correlator: String,
            url: String,
        ): Intent =
            Intent(context, YouTubeFullscreenVideoActivity::class.java).apply {
                putExtra(EXTRA_YOUTUBE_VIDEO_ID, youtubeVideoId)
                putExtra(EXTRA_CORRELATOR, correlator)
                putExtra(EXTRA_URL, url)
            }
    }
}

/*
 * Loads the given player HTML with JavaScript on and autoplay allowed without a gesture, at an
 * origin read from the VideoSource's text. The page calls Bridge on a binder thread; each call is
 * reposted to the main looper before onReady and the player's listeners hear it. Commands go the
 * other way as evaluated JavaScript.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener
import unnamed.AsyncLogger
import unnamed.VideoSource
import unnamed.YouTubePlayer

/**
 * The WebView that runs the YouTube IFrame player page. The page reports back through the
 * "YouTubePlayerBridge" interface; functions are called in the page by name.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebViewYouTubePlayer(context: Context, youTubePlayerView: YouTubePlayerView) : WebView(context) {
    val player = AsyncLogger(youTubePlayerView)
    var onReady: (YouTubePlayer) -> Unit = {}
    private val main = Handler(Looper.getMainLooper())

    /**
     * Read from player on every event; the cast assumes the set holds only YouTubePlayerListener.
     */
    @Suppress("UNCHECKED_CAST")
    private val listeners: Set<YouTubePlayerListener> get() = player.listeners as Set<YouTubePlayerListener>

    fun initialize(options: VideoSource, html: String) {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        addJavascriptInterface(Bridge(), "YouTubePlayerBridge")
        loadDataWithBaseURL(options.origin(), html, "text/html", "utf-8", null)
    }

    /**
     * toString() is parsed as JSON; unparseable text or an empty origin falls back to the YouTube
     * site.
     */
    private fun VideoSource.origin(): String =
        runCatching { org.json.JSONObject(toString()).optString("origin") }.getOrNull().orEmpty().ifEmpty { "https://www.youtube.com" }

    /** Calls [function] in the page with arguments already written as JavaScript values. */
    fun call(function: String, args: List<String>) {
        // Example: "seekTo" with ["30", "true"] runs seekTo(30,true); the result is discarded.
        evaluateJavascript("$function(${args.joinToString(",")})", null)
    }

    private inner class Bridge {
        @JavascriptInterface fun sendReady() = main.post {
            onReady(player)
            // toList() copies the set, so a listener removing itself during dispatch does not
            // disturb the loop.
            listeners.toList().forEach { it.onReady(player) }
        }

        @JavascriptInterface fun sendStateChange(state: String) = main.post {
            listeners.toList().forEach { it.onStateChange(player, state) }
        }

        @JavascriptInterface fun sendError(error: String) = main.post {
            listeners.toList().forEach { it.onError(player, error) }
        }
    }
}

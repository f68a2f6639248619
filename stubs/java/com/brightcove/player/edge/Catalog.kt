// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): looks videos up in the Playback API. The API's
// base URL comes from the system property "brightcove.catalog.url", and is
// otherwise this machine (http://127.0.0.1:8787/playback/v1); every failure reaches VideoListener.onError on the main thread.
package com.brightcove.player.edge

import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class CatalogError(private val message: String) {
    override fun toString() = message
}

abstract class VideoListener {
    abstract fun onVideo(video: Video?)
    open fun onError(errors: MutableList<CatalogError>) {}
}

class Catalog private constructor(
    private val emitter: EventEmitter, private val accountId: String, private val policy: String?, private val baseUrl: String,
) {
    class Builder(private val emitter: EventEmitter, private val accountId: String) {
        private var policy: String? = null
        /**
         * The base URL comes from a system property or falls back to a local address in this stub,
         * where the SDK's catalog sends its requests to Brightcove's public Playback API.
         */
        private val baseUrl: String = System.getProperty("brightcove.catalog.url") ?: "http://127.0.0.1:8787/playback/v1"

        fun setPolicy(policy: String?) = apply { this.policy = policy }
        fun build() = Catalog(emitter, accountId, policy, baseUrl)
    }

    fun findVideoByID(videoId: String, listener: VideoListener) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val result = runCatching { parse(fetch("$baseUrl/accounts/$accountId/videos/$videoId")) }
            main.post {
                result.fold({ listener.onVideo(it) }, { listener.onError(mutableListOf(CatalogError(it.message ?: it.toString()))) })
            }
        }
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            policy?.let { connection.setRequestProperty("Accept", "application/json;pk=$it") }
            if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** Prefers an HLS source, then an MP4 one. */
    private fun parse(body: String): Video {
        val json = JSONObject(body)
        val sources = json.optJSONArray("sources")
        val urls = (0 until (sources?.length() ?: 0)).mapNotNull { sources!!.getJSONObject(it).optString("src").ifEmpty { null } }
        val url = urls.firstOrNull { it.contains(".m3u8") } ?: urls.firstOrNull() ?: throw IllegalStateException("No playable source")
        val video = Video.createVideo(url)
        video.properties["id"] = json.optString("id")
        video.properties["name"] = json.optString("name")
        video.properties["duration"] = json.optLong("duration")
        return video
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

// Stand-in for the S2S audience-measurement agent (com.cyvinex.s2s, not served): flushed events go to the log, nothing is sent.
package com.cyvinex.s2s.s2sagent

import android.content.Context

/** Gives the player's current position in milliseconds. */
fun interface StreamPositionCallback {
    fun getStreamPosition(): Long
}

/**
 * Audience-measurement agent for one media id. Each call becomes an event stamped with the stream
 * position; events wait in the event storage until flushed. The measurement server named by the
 * config URL can't be reached from this build, so flushed events are handed to the log (tag "S2SAgent").
 */
class S2SAgent(
    configUrl: String,
    private val mediaId: String,
    private val positionCallback: StreamPositionCallback,
    context: Context,
) {
    data class S2SEvent(val type: String, val contentId: String?, val position: Long, val params: Map<String, String>)

    private val storage = mutableListOf<S2SEvent>()
    private var playing: S2SEvent? = null

    @Synchronized private fun add(type: String, contentId: String?, params: Map<String, String>) =
        S2SEvent(type, contentId, positionCallback.getStreamPosition(), params).also { storage.add(it) }

    fun playStreamOnDemand(contentId: String?, streamId: String?, params: Map<String, String>) {
        playing = add("playOnDemand", contentId, params + ("streamId" to streamId.orEmpty()))
    }

    fun playStreamLive(contentId: String?, streamStart: String?, streamOffset: Int, streamId: String?, params: Map<String, String>) {
        playing = add("playLive", contentId, params + mapOf(
            "streamStart" to streamStart.orEmpty(), "streamOffset" to streamOffset.toString(), "streamId" to streamId.orEmpty()))
    }

    /** Stops the current stream; without one there is nothing to stop. */
    fun stop() {
        val current = playing ?: return
        add("stop", current.contentId, emptyMap())
        playing = null
    }

    fun volume(volume: String) {
        playing?.let { add("volume", it.contentId, mapOf("volume" to volume)) }
    }

    @Synchronized fun flushEventStorage() {
        storage.forEach { android.util.Log.i("S2SAgent", "$mediaId $it") }
        storage.clear()
    }
}

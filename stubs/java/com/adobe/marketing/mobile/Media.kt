// Stand-in for Adobe Experience Platform Media Analytics (not served): trackers record each call
// in order, in MediaTracker.calls.
package com.adobe.marketing.mobile

object Media {
    enum class MediaType { Audio, Video }

    enum class Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete,
        ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange, StateStart, StateEnd
    }

    @JvmStatic val trackers: MutableList<MediaTracker> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic fun createTracker(): MediaTracker = MediaTracker().also { trackers.add(it) }

    @JvmStatic fun createMediaObject(
        name: String, id: String, streamType: String, mediaType: MediaType, length: Double,
    ): HashMap<String, Any> = hashMapOf(
        "media.name" to name, "media.id" to id, "media.streamtype" to streamType,
        "media.type" to mediaType.name.lowercase(), "media.length" to length,
    )

    @JvmStatic fun createQoEObject(bitrate: Long, startupTime: Double, fps: Double, droppedFrames: Long): HashMap<String, Any> =
        hashMapOf("qoe.bitrate" to bitrate, "qoe.startuptime" to startupTime, "qoe.fps" to fps, "qoe.droppedframes" to droppedFrames)
}

class MediaTracker internal constructor() {
    data class Call(val name: String, val args: List<Any?>)

    val calls: MutableList<Call> = java.util.Collections.synchronizedList(mutableListOf())
    var playhead = 0.0
        private set

    private fun record(name: String, vararg args: Any?) { calls.add(Call(name, args.toList())) }

    fun trackSessionStart(mediaInfo: Map<String, Any>, contextData: Map<String, String>?) = record("sessionStart", mediaInfo, contextData)
    fun trackPlay() = record("play")
    fun trackPause() = record("pause")
    fun trackComplete() = record("complete")
    fun trackSessionEnd() = record("sessionEnd")
    fun trackError(errorId: String) = record("error", errorId)
    fun trackEvent(event: Media.Event, info: Map<String, Any?>?, contextData: Map<String, String>? = null) =
        record(event.name, info, contextData)
    fun updateQoEObject(qoe: Map<String, Any>) = record("qoe", qoe)
    fun updateCurrentPlayHead(time: Number) { playhead = time.toDouble() }
}

// Stand-in for Adobe Experience Platform Media Analytics (not served): builds the media and QoE
// objects; trackers send nothing.
package com.adobe.marketing.mobile

object Media {
    enum class MediaType { Audio, Video }

    enum class Event { AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, SeekStart, SeekComplete }

    @JvmStatic fun createTracker(): MediaTracker = MediaTracker()

    @JvmStatic fun createMediaObject(
        name: String, id: String, streamType: String, mediaType: MediaType, length: Double,
    ): HashMap<String, Any> = hashMapOf(
        "media.name" to name, "media.id" to id, "media.streamtype" to streamType,
        "media.type" to mediaType.name.lowercase(), "media.length" to length,
    )

    @JvmStatic fun createQoEObject(bitrate: Long, startupTime: Double, fps: Double, droppedFrames: Long): HashMap<String, Any> =
        hashMapOf("qoe.bitrate" to bitrate, "qoe.startuptime" to startupTime, "qoe.fps" to fps, "qoe.droppedframes" to droppedFrames)
}

/**
 * Every tracking call here has an empty body, while the library's tracker sends the session's
 * media events.
 */
class MediaTracker internal constructor() {
    fun trackSessionStart(mediaInfo: Map<String, Any>, contextData: Map<String, String>?) {}
    fun trackPlay() {}
    fun trackPause() {}
    fun trackComplete() {}
    fun trackSessionEnd() {}
    fun trackEvent(event: Media.Event, info: Map<String, Any?>?, contextData: Map<String, String>? = null) {}
    fun updateQoEObject(qoe: Map<String, Any>) {}
    fun updateCurrentPlayHead(time: Number) {}
}

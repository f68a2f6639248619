// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): a video and its properties.
package com.brightcove.player.model

enum class DeliveryType { HLS, DASH, MP4, UNKNOWN }

class Video(properties: Map<String, Any?>) {
    val properties: MutableMap<String, Any?> = HashMap(properties)

    val url: String? get() = properties["url"] as String?
    val deliveryType: DeliveryType get() = properties["deliveryType"] as? DeliveryType ?: DeliveryType.UNKNOWN
    /** The video's sources by delivery type: here its one URL under its own type. */
    val sourceCollections: MutableMap<DeliveryType, String> = HashMap<DeliveryType, String>().also { map -> url?.let { map[deliveryType] = it } }
    /** Milliseconds, 0 when unknown. */
    val durationLong: Long get() = (properties["duration"] as? Number)?.toLong() ?: 0L

    companion object {
        fun createVideo(url: String, deliveryType: DeliveryType = guess(url)) =
            Video(mapOf("url" to url, "deliveryType" to deliveryType))

        private fun guess(url: String) = when {
            url.contains(".m3u8") -> DeliveryType.HLS
            url.contains(".mpd") -> DeliveryType.DASH
            url.contains(".mp4") -> DeliveryType.MP4
            else -> DeliveryType.UNKNOWN
        }
    }
}

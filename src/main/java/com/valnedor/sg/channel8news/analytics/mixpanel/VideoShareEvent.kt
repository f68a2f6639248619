/*
 * Describes a video share as an event named video_share by default, turning its fields into a
 * property map.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class VideoShareEvent(
    override val eventName: String = "video_share",
    val shareTo: String?,
    val videoType: String?,
    val isLiveStream: Boolean = false,
    val videoId: String? = "",
    val sectionTitle: String? = ""
) : DefaultMixpanelEvent {
    /**
     * isLiveStream goes out under the key livestream; videoId and sectionTitle default to empty
     * strings but may be null.
     */
    override fun eventProperties(): Map<String, Any?> =
        mapOf(
            "share_to" to shareTo,
            "video_type" to videoType,
            "livestream" to isLiveStream,
            "video_id" to videoId,
            "section_title" to sectionTitle
        )
}

/*
 * Models one video analytics event. The data class carries the event name and video fields,
 * eventProperties maps them to the shared EventPropertyKeys, and shouldResetArticle returns false.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

import androidx.compose.runtime.Stable

@Stable
data class MixPanelVideoEvent(override val eventName: String, val videoId: String, val videoType: String, val videoDuration: String?, val isLiveStream: Boolean = false): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        // A null videoDuration stays null in the map, so all four keys are always present.
        return mapOf(
            MixPanelKeys.EventPropertyKeys.VIDEO_ID to videoId,
            MixPanelKeys.EventPropertyKeys.VIDEO_TYPE to videoType,
            MixPanelKeys.EventPropertyKeys.VIDEO_DURATION to videoDuration,
            MixPanelKeys.EventPropertyKeys.LIVESTREAM to isLiveStream
        )
    }

    override fun shouldResetArticle(): Boolean {
        return false
    }
}

/*
 * Carries a video playback stop as an immutable value implementing VideoEvent, holding media
 * details, position, live offset and play-head values, with optional user data.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

/**
 * cpMap defaults to a new empty map for each instance, so callers may omit it.
 */
data class VideoStopEvent(
        override val mediaId: Int,
        override val title: String,
        override val videoUrl: String?,
        override val publishedDate: Long?,
        override val duration: Int,
        override val type: VideoType,
        override val userData: UserData?,
        override val analyticsToolsData: AnalyticsToolsData,
        override val embededCode: String?,
        override val currentPosition: Int,
        override val masterReferenceId: String?,
        override val liveOffset: Int,
        override val cpMap: Map<String, String> = hashMapOf(),
        override val currentPlayHead: Int
) : VideoEvent

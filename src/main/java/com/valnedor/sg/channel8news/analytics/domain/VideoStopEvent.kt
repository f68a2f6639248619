/*
 * Immutable record of a stopped video, implementing VideoEvent with the same fields as
 * VideoPrepareEvent; as a data class it compares and copies by every field.
 */
package com.valnedor.sg.channel8news.analytics.domain

import java.util.HashMap

/**
 * Unlike VideoPrepareEvent, currentPosition comes before masterReferenceId here, so positional
 * calls built for one class may silently swap values in the other.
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
        override val cpMap: Map<String, String> = HashMap(),
        override val currentPlayHead: Int,
        override val sessionId: Long? = null
) : VideoEvent

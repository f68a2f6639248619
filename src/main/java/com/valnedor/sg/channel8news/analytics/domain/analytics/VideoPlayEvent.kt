/*
 * Carries one video play as a VideoEvent value, bundling media identity, timing, user and
 * analytics-tool data.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

/**
 * Each instance gets its own default cpMap, yet copy() shares that mutable map with the original.
 */
data class VideoPlayEvent(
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
    override val cpMap: MutableMap<String, String> = hashMapOf<String, String>(),
    override val currentPlayHead: Int,
) : VideoEvent

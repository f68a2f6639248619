/*
 * Holds the same fields as VideoCloseEvent under its own class, so code can branch on the class
 * while reading the fields through VideoEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

/**
 * As a data class, equals, hashCode and copy use every constructor field, cpMap included.
 */
data class VideoEndEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val liveOffset: Int,
    override val cpMap: Map<String, String> = HashMap(),
    override val currentPlayHead: Int
) : VideoEvent

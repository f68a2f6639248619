/*
 * Immutable record of a video about to play, implementing VideoEvent: media details, playback
 * position, live offset and a string map, with equality and copy built from every field.
 */
package com.valnedor.sg.channel8news.analytics.domain

import java.util.HashMap

/**
 * cpMap defaults to a new empty HashMap per instance, but currentPlayHead after it has no default,
 * so skipping cpMap needs named arguments.
 */
data class VideoPrepareEvent(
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
    override val currentPlayHead: Int,
    override val sessionId: Long? = null
) : VideoEvent

/*
 * Video close analytics event carrying media metadata, user and analytics data, and playback
 * position.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * The constructor puts masterReferenceId before currentPosition, the reverse of VideoPlayEvent and
 * VideoStopEvent.
 */
class VideoCloseEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData,
    override val analyticsToolsData: AnalyticsToolsData,
    override val embededCode: String,
    override val masterReferenceId: String,
    override val currentPosition: Int
) : VideoEvent

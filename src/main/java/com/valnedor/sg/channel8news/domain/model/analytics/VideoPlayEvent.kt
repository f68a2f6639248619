/*
 * Video play analytics event with the same VideoEvent fields as the close and stop events.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * Arguments follow this order, which differs from VideoCloseEvent's in its last two.
 */
class VideoPlayEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData,
    override val analyticsToolsData: AnalyticsToolsData,
    override val embededCode: String,
    override val currentPosition: Int,
    override val masterReferenceId: String
) : VideoEvent

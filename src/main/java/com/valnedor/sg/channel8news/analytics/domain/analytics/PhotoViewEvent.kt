/*
 * Holds the data of a photo view as a VideoEvent, so photos travel through the same event type as
 * video playback.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

/**
 * Only previousPageName and parentInfo are new here; cpMap defaults to a fresh empty HashMap for
 * each instance.
 */
class PhotoViewEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    val previousPageName: String,
    val parentInfo: String,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val liveOffset: Int,
    override val cpMap: MutableMap<String, String> = HashMap(),
    /** A photo has no play head. */
    override val currentPlayHead: Int = 0
) : VideoEvent

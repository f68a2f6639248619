/*
 * Video event describing a photo view, with every field taken as given from the constructor; the
 * user and tools data are non-null here.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * previousPageName and parentInfo are this class's own fields rather than VideoEvent overrides,
 * and previousPageName is non-null, unlike in the page events.
 */
class PhotoViewEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData,
    override val analyticsToolsData: AnalyticsToolsData,
    val previousPageName: String,
    val parentInfo: String,
    override val embededCode: String,
    override val masterReferenceId: String,
    override val currentPosition: Int
) : VideoEvent

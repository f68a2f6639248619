/*
 * Video prepare analytics event carrying the VideoEvent fields plus extra page and source
 * identifiers.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * The extra fields are not on VideoEvent, so reading them needs this concrete type.
 */
class VideoPrepareEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String,
    override val publishedDate: Long?,
    override val duration: Int,
    override val type: VideoType,
    override val userData: UserData,
    override val analyticsToolsData: AnalyticsToolsData,
    override val embededCode: String,
    val previousPageName: String,
    val parentInfo: String,
    val houseId: String,
    val mRefId: String,
    override val masterReferenceId: String,
    override val currentPosition: Int
) : VideoEvent

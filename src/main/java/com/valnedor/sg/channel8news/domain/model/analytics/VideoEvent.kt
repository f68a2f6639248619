package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * Fields shared by every video event. publishedDate is the only nullable one, so every
 * implementation must supply the rest.
 */
interface VideoEvent {
    /**
     * Media Id
     */
    val mediaId: Int
    /**
     * Video file (program) title
     */
    val title: String
    /**
     * Video file (program) URL
     */
    val videoUrl: String
    /**
     * Video file (program) published date
     */
    val publishedDate: Long?
    /**
     * Video file (program) duration
     */
    val duration: Int
    /**
     * Video file (program) type
     */
    val type: VideoType
    /**
     * User related data
     */
    val userData: UserData
    /**
     * Analytics catalogue data
     */
    val analyticsToolsData: AnalyticsToolsData
    /**
     * Embedded code
     */
    val embededCode: String
    /**
     * Master reference ID
     */
    val masterReferenceId: String
    /**
     * Current playback position
     */
    val currentPosition: Int
}

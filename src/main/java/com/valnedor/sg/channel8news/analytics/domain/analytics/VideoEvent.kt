/*
 * Declares the read-only fields that VideoCloseEvent and VideoEndEvent both expose, so code can
 * handle either through one type.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

interface VideoEvent {
    val mediaId: Int
    val title: String
    val videoUrl: String?
    val publishedDate: Long?
    val duration: Int
    val type: VideoType
    val userData: UserData?
    val analyticsToolsData: AnalyticsToolsData
    val embededCode: String?
    val masterReferenceId: String?
    val currentPosition: Int
    val liveOffset: Int
    /**
     * This is non-null, and both implementing classes default it to an empty map.
     */
    val cpMap: Map<String, String>
    val currentPlayHead: Int
}

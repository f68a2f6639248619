/*
 * Declares the read-only properties of a live stream: ids, title, video content, program, start
 * and end times, special report, path, display flags and timestamps.
 */
package com.valnedor.sg.channel8news.domain.model

interface LiveStream {
    val uuid: String
    val title: String
    val nid: Int
    val liveStreamContent: OoyalaContent
    val program: Program
    val isRecurring: Boolean
    val startTime: Long
    val endTime: Long
    val specialReport: SpecialReport
    val path: String
    val shouldShowTimer: Boolean
    val shouldShowBackground: Boolean
    val publishedTime: Long
    val lastUpdated: Long
}

/*
 * Contract for a scheduled live feature that bundles a special report, a live stream, and its
 * program. It also carries display flags for a timer and a background, plus a recurrence flag and
 * a start and end window.
 */
package com.valnedor.sg.channel8news.domain.model

interface Weather {
    val nid: Int
    val uuid: String
    val path: String
    val title: String
    val lastUpdated: Long
    val publishedTime: Long
    val specialReport: SpecialReport
    val liveStreamContent: OoyalaContent
    val shouldShowTimer: Boolean
    val shouldShowBackground: Boolean
    val program: Program
    val isRecurring: Boolean
    val startTime: Long
    val endTime: Long
}

/*
 * Immutable weather record that bundles schedule fields (start, end, recurrence), two display
 * flags, a live-stream OoyalaContent, and its related Program and SpecialReport, all fixed at
 * construction.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicWeather(
    override val nid: Int,
    override val uuid: String,
    override val title: String,
    override val lastUpdated: Long,
    override val publishedTime: Long,
    override val path: String,
    override val shouldShowBackground: Boolean,
    override val shouldShowTimer: Boolean,
    override val isRecurring: Boolean,
    override val endTime: Long,
    override val startTime: Long,
    override val liveStreamContent: OoyalaContent,
    override val program: Program,
    override val specialReport: SpecialReport
) : Weather

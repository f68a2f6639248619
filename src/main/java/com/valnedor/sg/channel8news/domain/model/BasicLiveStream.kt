/*
 * Implements LiveStream as an immutable record of one scheduled stream. It bundles the stream's
 * timing (startTime, endTime, isRecurring), its display flags, the OoyalaContent to play, and the
 * Program and SpecialReport it belongs to.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicLiveStream(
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
) : LiveStream

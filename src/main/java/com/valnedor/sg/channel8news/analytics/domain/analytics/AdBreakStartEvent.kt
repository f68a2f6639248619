/*
 * Ad-break start event carrying the AdMediaEvent fields plus a startTime, which the interface
 * itself does not declare.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class AdBreakStartEvent(
    override val mediaId: String?,
    override val name: String,
    override val position: Long,
    override val length: Double,
    override val id: String?,
    override val title: String?,
    val startTime: Double,
) : AdMediaEvent

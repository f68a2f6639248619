/*
 * Holds ad-break completion data as an AdMediaEvent; all six properties come straight from
 * constructor arguments.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class AdBreakCompleteEvent(
    override val mediaId: String?,
    override val name: String,
    override val position: Long,
    override val length: Double,
    override val id: String?,
    override val title: String?,
) : AdMediaEvent

/*
 * Ad pause event holding the AdMediaEvent fields, with no logic and only the values passed at
 * construction.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class AdPauseEvent(
    override val mediaId: String?,
    override val name: String,
    override val position: Long,
    override val length: Double,
    override val id: String?,
    override val title: String?,
) : AdMediaEvent

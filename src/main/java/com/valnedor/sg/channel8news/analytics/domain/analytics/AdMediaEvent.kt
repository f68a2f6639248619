/*
 * Shared shape of the ad event classes; mediaId, id and title may be null.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

interface AdMediaEvent {
    val mediaId: String?
    val name: String
    val position: Long
    val length: Double
    val id: String?
    val title: String?
}

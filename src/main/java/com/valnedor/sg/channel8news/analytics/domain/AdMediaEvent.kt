/*
 * Shared shape of the ad event classes; here name is a String, not an AdRollType.
 */
package com.valnedor.sg.channel8news.analytics.domain

interface AdMediaEvent {
    val mediaId: String?
    val name: String
    val position: Long
    val length: Double
    val id: String?
    val title: String?
}

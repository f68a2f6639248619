/*
 * Data class describing one ad: its roll type, position, length, id, title and start time.
 */
package com.valnedor.sg.channel8news.analytics.domain

data class AdMedia(
        val name: AdRollType,
        val position: Long,
        val length: Double,
        val id: String?,
        val title: String?,
        val startTime: Double)

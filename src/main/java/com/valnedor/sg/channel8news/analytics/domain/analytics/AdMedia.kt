/*
 * Value type for one ad, its kind given by AdRollType; being a data class, it compares by value.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

data class AdMedia(
    val name: AdRollType,
    val position: Long,
    val length: Double,
    val id: String?,
    val title: String?,
    val startTime: Double,
)

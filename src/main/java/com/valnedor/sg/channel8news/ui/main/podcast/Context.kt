/*
 * Immutable podcast context record combining an Abtesting entry with page, site and timing
 * details.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class Context(
    val abTesting: Abtesting,
    val contentId: String,
    val meid: String,
    val site: String,
    val startTime: Long,
    val url: String,
    val userAgent: String
)

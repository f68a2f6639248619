/*
 * Immutable podcast record where only uuid is required; every other field is nullable and defaults
 * to an empty string, false or null.
 */
package com.valnedor.sg.channel8news.content.model

import org.threeten.bp.Instant

data class PodCast(
    val uuid: String,
    val info: String? = "",
    val label: String? = "",
    val headline: String? = "",
    val linkStory: String? = "",
    val changed: Instant? = null,
    val disableBreakingNews: Boolean? = false,
    val startSchedule: Instant? = null,
    val endSchedule: Instant? = null
)

/*
 * Identifies one session request by media id plus a per-state generation counter.
 */
package com.valnedor.sg.channel8news.analytics.impl

internal data class ShortsSessionToken(
  val mediaId: String,
  val generation: Long,
)

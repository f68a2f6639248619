/*
 * Holds a video value as either a plain string or a list of media responses; either value may be
 * null.
 */
package com.valnedor.sg.channel8news.content.model.analytics

sealed class AnalyticsVideo() {
  data class VideoString(var value: String? = null) : AnalyticsVideo()
  data class VideoList(var value: List<AnalyticsMediaResponse>? = null) : AnalyticsVideo()
}

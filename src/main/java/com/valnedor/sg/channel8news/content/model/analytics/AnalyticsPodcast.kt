/*
 * Holds a podcast value as either a plain string or a list of media responses; either value may be
 * null.
 */
package com.valnedor.sg.channel8news.content.model.analytics

sealed class AnalyticsPodcast() {
  data class PodcastString(var value: String? = null) : AnalyticsPodcast()
  data class PodcastList(var value: List<AnalyticsMediaResponse>? = null) : AnalyticsPodcast()
}

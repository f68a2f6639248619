/*
 * Holds a thumbnail photo as either a plain string or one media response object; either value may
 * be null.
 */
package com.valnedor.sg.channel8news.content.model.analytics

sealed class AnalyticsThumbnailPhoto() {
  data class ThumbnailPhotoString(var value: String? = null) : AnalyticsThumbnailPhoto()
  data class ThumbnailPhotoObject(var value: AnalyticsMediaResponse? = null) : AnalyticsThumbnailPhoto()
}

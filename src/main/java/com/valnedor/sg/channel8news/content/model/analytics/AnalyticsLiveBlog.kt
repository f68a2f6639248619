/*
 * A live-blog analytics value is either a string or a media response; both are nullable and
 * mutable.
 */
package com.valnedor.sg.channel8news.content.model.analytics

sealed class AnalyticsLiveBlog {
    data class LiveBlogString(var value: String? = null):AnalyticsLiveBlog()
    data class LiveBlogObject(var value: AnalyticsMediaResponse? = null):AnalyticsLiveBlog()
}

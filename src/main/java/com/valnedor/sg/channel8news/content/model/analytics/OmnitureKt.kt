/*
 * Chooses a video title from Omniture data and never returns null.
 */
@file:JvmName("OmnitureKt")

package com.valnedor.sg.channel8news.content.model.analytics

fun Omniture.getVideoTitle(title: String?): String {
    // The title argument is used only when videos is neither subtype; a null or empty VideoList
    // gives "".
    return when (this.videos) {
        is AnalyticsVideo.VideoString -> {
            (videos as AnalyticsVideo.VideoString).value
        }

        is AnalyticsVideo.VideoList -> {
            (videos as AnalyticsVideo.VideoList).value?.firstOrNull()?.mediaTitle
        }

        else -> title
    } ?: ""
}

/*
 * Opens the embedded player for a tapped live stream, passing the stream's video id, title,
 * publish time, duration, attribution ids and MP4 URL to VideoLauncher.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class LiveStreamClickHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (LiveStream) -> Unit {
    override fun invoke(liveStream: LiveStream) {

        // The video type is sent as the ordinal of LIVE_STREAM_RECURRING, a missing previous page
        // name becomes an empty string, and toInt truncates the duration.
        VideoLauncher.launchEmbeddedVideo(
            fragment,
            liveStream.liveStreamContent.videoId,
            liveStream.title,
            "",
            liveStream.publishedTime,
            liveStream.liveStreamContent.duration.toInt(),
            VideoType.LIVE_STREAM_RECURRING.ordinal,
            model.previousPageName.value ?: "",
            "NA_NA_NA",
            liveStream.liveStreamContent.attribution.houseId,
            liveStream.liveStreamContent.attribution.mRefId,
            0,
            liveStream.liveStreamContent.videoMp4Url
            )

    }

}

/*
 * Starts embedded playback of a tapped live stream through VideoLauncher. It takes the video id,
 * duration, attribution ids and MP4 URL from the stream's content and marks the video as a
 * recurring live stream.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class LiveStreamClickHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (LiveStream) -> Unit {
    override fun invoke(liveStream: LiveStream) {
        playLiveStream(liveStream)
    }

    private fun playLiveStream(stream: LiveStream) {
        // Unlike the open handlers, this one needs no page name: a null previous page name becomes
        // an empty string. The video type goes in as an enum ordinal, so reordering the VideoType
        // constants changes the value passed.
        VideoLauncher.launchEmbeddedVideo(
            fragment,
            stream.liveStreamContent.videoId,
            stream.title,
            "",
            stream.publishedTime,
            stream.liveStreamContent.duration.toInt(),
            VideoType.LIVE_STREAM_RECURRING.ordinal,
            model.previousPageName.value ?: "",
            "NA_NA_NA",
            stream.liveStreamContent.attribution.houseId,
            stream.liveStreamContent.attribution.mRefId,
            0,
            stream.liveStreamContent.videoMp4Url
        )
    }
}

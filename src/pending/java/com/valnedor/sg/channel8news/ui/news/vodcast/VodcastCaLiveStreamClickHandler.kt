package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaLiveStreamClickHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (LiveStream) -> Unit {
    override fun invoke(stream: LiveStream) {
        // Unlike video covers, this sends an empty web URL, a fixed NA_NA_NA label and media id 0.
        // A null previous page name becomes an empty string.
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
            stream.liveStreamContent.getAttribution().houseId,
            stream.liveStreamContent.getAttribution().mRefId,
            0,
            stream.liveStreamContent.videoMp4Url
        )
    }

}

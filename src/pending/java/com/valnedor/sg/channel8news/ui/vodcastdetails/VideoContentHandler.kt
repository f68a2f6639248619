package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.util.VideoLauncher

class VideoContentHandler(
    private val model: VodcastDetailsViewModel,
    private val fragment: VodcastDetailsFragment
) : (VideoContent) -> Unit {
    override fun invoke(content: VideoContent) {
        // Only the Ooyala branch needs the loaded vodcast. While vodcast is null, nothing is
        // launched; YouTube and Vimeo need only the URL.
        when (content) {
            is OoyalaContent -> model.vodcast.value?.apply {
                // Falls back to the first category when none is selected. An empty categories list
                // throws IndexOutOfBoundsException.
                val category = model.vodcastCategory.value ?: categories[0]
                // A missing previous page name is sent as an empty string. contentName joins nid
                // and title; for example, 123 and "News" give "123_News".
                VideoLauncher.launchOoyalaVideo(
                    fragment = fragment,
                    videoId = content.videoId,
                    name = title,
                    url = getWebUrl(category),
                    timestamp = publishedTime,
                    duration = content.duration.toInt(),
                    videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                    sourcePageName = model.previousPageName.value ?: "",
                    contentName = "${nid}_${title}",
                    brightCoveHouseId = content.attribution.houseId,
                    brightCoveRefId = content.attribution.mRefId,
                    ooyalaId = content.mediaId,
                    mp4Url = content.videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutube(
                fragment = fragment,
                videoUrl = content.videoUrl
            )
            is VimeoContent -> VideoLauncher.launchVimeo(
                fragment = fragment,
                videoUrl = content.videoUrl
            )
        }
    }
}

package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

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
                VideoLauncher.launchEmbeddedVideo(
                    fragment = fragment,
                    assetId = content.videoId,
                    description = title,
                    shareUrl = getWebUrl(category),
                    dateTime = publishedTime,
                    videoLength = content.duration.toInt(),
                    videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                    series = model.previousPageName.value ?: "",
                    name = "${nid}_${title}",
                    houseId = content.attribution.houseId,
                    mRefId = content.attribution.mRefId,
                    mediaId = content.mediaId,
                    videoUrl = content.videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(
                fragment = fragment,
                videoUrl = content.videoUrl
            )
            is VimeoContent -> VideoLauncher.launchVimeoVideo(
                fragment = fragment,
                videoUrl = content.videoUrl
            )
        }
    }
}

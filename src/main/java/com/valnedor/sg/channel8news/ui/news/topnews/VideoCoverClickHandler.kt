/*
 * Plays the video behind a tapped video cover, choosing the player by the cover's content type.
 * Ooyala content goes to the embedded player with full metadata, while YouTube and Vimeo content
 * are opened by URL through their own launchers. A cover of any other type opens nothing.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VideoCoverClickHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (VideoCoverArticle) -> Unit {
    override fun invoke(videoCover: VideoCoverArticle) {
        when (val cover = videoCover.cover) {
            is OoyalaContent -> cover.run {
                // The web URL comes from getWebUrl(null) and the type is the EMBEDDED_VIDEO
                // ordinal. The label joins nid and title with an underscore, so nid 42 and title
                // News give "42_News".
                VideoLauncher.launchEmbeddedVideo(fragment,
                    videoId,
                    videoCover.title,
                    videoCover.getWebUrl(null),
                    videoCover.publishedTime,
                    duration.toInt(),
                    VideoType.EMBEDDED_VIDEO.ordinal,
                    model.previousPageName.value ?: "", "${videoCover.nid}_${videoCover.title}",
                    attribution.houseId,
                    attribution.mRefId,
                    mediaId,
                    videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
        }
    }
}

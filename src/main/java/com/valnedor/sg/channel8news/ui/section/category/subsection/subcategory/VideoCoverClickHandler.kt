/*
 * Click callback for a video cover article that picks a player from the cover's runtime content
 * type. Ooyala covers open the embedded player with title, web URL, publish time, duration, a
 * VideoType ordinal, previous page name, a node key, and attribution and media identifiers.
 * YouTube and Vimeo covers pass only their video URL. Any other cover type does nothing.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VideoCoverClickHandler (
    private val viewModel: SubCategorySectionViewModel,
    private val fragment: SubCategorySectionFragment
): (VideoCoverArticle) -> Unit {
    override fun invoke(coverArticle: VideoCoverArticle) {
        playCover(coverArticle)
    }

    private fun playCover(coverArticle: VideoCoverArticle) {
        val videoCover = coverArticle.cover
        if (videoCover is OoyalaContent) {
            val embedCode = videoCover.videoId
            val videoTitle: String = coverArticle.title
            // A null web URL is sent as an empty string.
            val coverArticlePath = coverArticle.getWebUrl(null) ?: ""
            val lastModified: Long = coverArticle.publishedTime
            val videoDuration = videoCover.duration.toInt()
            // Only the enum's ordinal is passed, so reordering VideoType constants changes the
            // value sent.
            val videoType = VideoType.EMBEDDED_VIDEO.ordinal
            // A missing previous page name becomes an empty string rather than null.
            val previousPageName = viewModel.previousPageName.value?:""
            // Joins nid and title with an underscore, so nid 42 with title Budget gives
            // "42_Budget".
            val nodeKey: String = "${coverArticle.nid}_${coverArticle.title}"
            VideoLauncher.launchEmbeddedVideo(fragment, embedCode, videoTitle, coverArticlePath, lastModified, videoDuration, videoType,
                previousPageName, nodeKey, videoCover.attribution.houseId,
                videoCover.attribution.mRefId, videoCover.mediaId, videoCover.videoMp4Url)
        } else if (videoCover is YoutubeContent) {
            VideoLauncher.launchYoutubeVideo(fragment, videoCover.videoUrl)
        } else if (videoCover is VimeoContent) {
            VideoLauncher.launchVimeoVideo(fragment, videoCover.videoUrl)
        }

    }
}

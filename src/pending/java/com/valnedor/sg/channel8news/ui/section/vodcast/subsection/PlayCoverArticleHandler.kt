package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

/**
 * Opens a video cover article with the player that matches its cover's content type.
 */
internal class PlayCoverArticleHandler(
    private val model: AllVodcastsSectionViewModel,
    private val fragment: AllVodcastsSectionFragment
) : (VideoCoverArticle) -> Unit {

    override fun invoke(article: VideoCoverArticle) {
        // Covers outside Ooyala, Youtube and Vimeo match no branch, so the call opens nothing.
        article.cover.let { articleCover ->
            when (articleCover) {
                is OoyalaContent -> {
                    // The web URL comes from getWebUrl(null) rather than a stored field. duration
                    // is converted with toInt(). articleSource is the EMBEDDED_VIDEO ordinal, so
                    // it depends on enum order. A null previous page name is sent as "".
                    // articleTitle is nid, "_", title, e.g. "7_Headline".
                    VideoLauncher.launchEmbeddedVideo(
                        fragment = fragment,
                        assetId = articleCover.videoId,
                        description = article.title,
                        shareUrl = article.getWebUrl(null),
                        dateTime = article.publishedTime,
                        videoLength = articleCover.duration.toInt(),
                        videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                        series = model.previousPageName.value ?: "",
                        name = "${article.nid}_${article.title}",
                        houseId = articleCover.attribution.houseId,
                        mRefId = articleCover.attribution.mRefId,
                        mediaId = articleCover.mediaId,
                        videoUrl = articleCover.videoMp4Url
                    )
                }
                is YoutubeContent -> {
                    VideoLauncher.launchYoutubeVideo(fragment, articleCover.videoUrl)
                }
                is VimeoContent -> {
                    VideoLauncher.launchVimeoVideo(fragment, articleCover.videoUrl)
                }
            }
        }
    }
}

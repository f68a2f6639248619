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
                    VideoLauncher.openOoyalaVideo(
                        fragment = fragment,
                        videoCode = articleCover.videoId,
                        headline = article.title,
                        url = article.getWebUrl(null),
                        timeStamp = article.publishedTime,
                        duration = articleCover.duration.toInt(),
                        articleSource = VideoType.EMBEDDED_VIDEO.ordinal,
                        previousPageName = model.previousPageName.value ?: "",
                        articleTitle = "${article.nid}_${article.title}",
                        pcode = articleCover.attribution.houseId,
                        playerId = articleCover.attribution.mRefId,
                        embedCode = articleCover.mediaId,
                        videoUrl = articleCover.videoMp4Url
                    )
                }
                is YoutubeContent -> {
                    VideoLauncher.openYoutubeVideo(fragment, articleCover.videoUrl)
                }
                is VimeoContent -> {
                    VideoLauncher.openVimeoVideo(fragment, articleCover.videoUrl)
                }
            }
        }
    }
}

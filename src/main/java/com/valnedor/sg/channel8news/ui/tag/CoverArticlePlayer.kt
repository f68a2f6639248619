/*
 * Starts playback for a video cover article, choosing the launcher call from the runtime type of
 * the article's cover. Because it is a one-argument function, it can be passed wherever an article
 * callback is expected, and invoke simply forwards to playCoverArticle. The view model supplies
 * the previous page name, and the fragment is the host the video is launched from.
 */
package com.valnedor.sg.channel8news.ui.tag

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class CoverArticlePlayer(
    private val model: TagViewModel,
    private val fragment: TagFragment
) : Function1<VideoCoverArticle, Unit> {
    fun playCoverArticle(article: VideoCoverArticle) {
            article.cover.let { cover ->
                when(cover) {
                    is OoyalaContent -> {
                        // Embedded videos get the full metadata set. toInt truncates the duration,
                        // and the video type is passed as its enum ordinal. A null previous page
                        // name falls back to an empty string. The tracking label joins nid and
                        // title, so nid 42 with title News gives 42_News.
                        VideoLauncher.launchEmbeddedVideo(
                            fragment,
                            cover.videoId,
                            article.title,
                            article.getWebUrl(null),
                            article.publishedTime,
                            cover.duration.toInt(),
                            VideoType.EMBEDDED_VIDEO.ordinal,
                            model.previousPageName.value ?: "",
                            "${article.nid}_${article.title}",
                            cover.attribution.houseId,
                            cover.attribution.mRefId,
                            cover.mediaId,
                            cover.videoMp4Url
                        )
                    }
                    is YoutubeContent -> {
                        VideoLauncher.launchYoutubeVideo(
                            fragment,
                            cover.videoUrl
                        )
                    }
                    is VimeoContent -> {
                        VideoLauncher.launchVimeoVideo(
                            fragment,
                            cover.videoUrl
                        )
                    }
                }
            }


    }

    override fun invoke(article: VideoCoverArticle) {
        playCoverArticle(article)
    }
}

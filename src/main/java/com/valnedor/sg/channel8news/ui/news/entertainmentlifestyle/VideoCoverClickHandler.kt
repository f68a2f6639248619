/*
 * Plays the cover video of a tapped article, choosing a launcher by the runtime type of the cover.
 * OoyalaContent goes to the embedded player with full metadata. YoutubeContent and VimeoContent go
 * to their own VideoLauncher calls with only the cover URL.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VideoCoverClickHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(videoCoverCover: VideoCoverArticle) {
        playVideoCover(videoCoverCover)
    }

    private fun playVideoCover(article: VideoCoverArticle) {
        val cover = article.cover
        // A cover of any other type matches no branch, and the tap does nothing.
        when (cover) {
            is OoyalaContent -> {
                // Passes the article's web URL from getWebUrl(null) and the cover duration through
                // toInt(). It also passes the EMBEDDED_VIDEO ordinal and a label built as
                // nid_title: nid 42 with title News gives "42_News". A null previous page name
                // becomes an empty string.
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
                // Only the fragment and the video URL are passed here, with no title, page name or
                // attribution.
                VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
            }
            is VimeoContent -> {
                VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
            }
        }
    }
}

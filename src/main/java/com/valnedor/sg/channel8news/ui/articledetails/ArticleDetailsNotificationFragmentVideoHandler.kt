/*
 * Opens a tapped video from the notification article fragment with the launcher that matches its
 * content type. Ooyala content opens the embedded player with metadata taken from the current
 * article and the previous page name, both read from the view model at the moment of the tap.
 * YouTube and Vimeo content open with their URL alone.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ArticleDetailsNotificationFragmentVideoHandler(
        private val model: ArticleDetailsViewModel,
        private val fragment: ArticleDetailsNotificationFragment
) : (VideoContent) -> Unit {
    override fun invoke(content: VideoContent) {
        // Only these three subtypes are handled, and any other VideoContent falls through without
        // launching anything.
        when (content) {
            is OoyalaContent -> {
                val article = model.article.value

                // With no article loaded, an Ooyala tap does nothing, because the title, share
                // URL, time and nid all come from the article.
                if (article != null) {
                    // videoType sends the ordinal of EMBEDDED_VIDEO, so reordering the VideoType
                    // constants changes this number. series falls back to an empty string when no
                    // previous page name is set, and name joins nid and title with an underscore:
                    // nid 42 with title "Haze" gives "42_Haze".
                    VideoLauncher.launchEmbeddedVideo(
                            fragment = fragment,
                            assetId = content.videoId,
                            description = article.title,
                            shareUrl = article.getWebUrl(null),
                            dateTime = article.publishedTime,
                            videoLength = content.duration.toInt(),
                            videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                            series = model.previousPageName.value ?: "",
                            name = "${article.nid}_${article.title}",
                            houseId = content.attribution.houseId,
                            mRefId = content.attribution.mRefId,
                            mediaId = content.mediaId,
                            videoUrl = content.videoMp4Url
                    )
                }
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, content.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, content.videoUrl)
        }
    }
}

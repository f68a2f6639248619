/*
 * Starts playback for a video cover article, choosing the player by the cover's content type.
 * Ooyala content opens the embedded player with metadata taken from the article and the cover's
 * attribution. YouTube and Vimeo content pass only their URL to their launchers.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VideoCoverHandler(
        private val model: GeneralElectionServiceViewModel,
        private val fragment: GeneralElectionServiceFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(article: VideoCoverArticle) {
        // Any other cover type launches nothing, since this when statement has no else branch.
        when (val cover = article.cover) {
            is OoyalaContent -> with(cover) {
                // Inside with(cover), videoId, duration, attribution, mediaId and videoMp4Url come
                // from the cover. Series falls back to an empty string when the previous page name
                // is null. Name joins nid and title, so nid 12 and title Poll give 12_Poll.
                VideoLauncher.launchEmbeddedVideo(
                    fragment = fragment,
                    assetId = videoId,
                    description = article.title,
                    shareUrl = article.getWebUrl(null),
                    dateTime = article.publishedTime,
                    videoLength = duration.toInt(),
                    videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                    series = model.previousPageName.value ?: "",
                    name = "${article.nid}_${article.title}",
                    houseId = attribution.houseId,
                    mRefId = attribution.mRefId,
                    mediaId = mediaId,
                    videoUrl = videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
        }
    }
}

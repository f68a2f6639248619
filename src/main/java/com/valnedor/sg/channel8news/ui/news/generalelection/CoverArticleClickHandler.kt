/*
 * Handles a tap on a video cover article by choosing a launcher from the runtime type of its cover
 * content, with the fragment as the launching host. Embedded Ooyala content gets the full set of
 * playback and tracking metadata, while YouTube and Vimeo content get only their video URL.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class CoverArticleClickHandler(
    private val model: GeneralElectionViewModel,
    private val fragment: GeneralElectionFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(cover: VideoCoverArticle) {
        // Smart casts on cover.cover let each branch read its subtype's fields, and any other
        // content type reaches the empty else branch, so nothing launches. A missing previous page
        // name is sent as an empty string. The label joins nid and title with an underscore, so
        // nid 42 with title Poll gives 42_Poll.
        when (cover.cover) {
            is OoyalaContent -> VideoLauncher.launchEmbeddedVideo(
                fragment,
                cover.cover.videoId,
                cover.title,
                cover.getWebUrl(null),
                cover.publishedTime,
                cover.cover.duration.toInt(),
                VideoType.EMBEDDED_VIDEO.ordinal,
                model.previousPageName.value ?: "",
                "${cover.nid}_${cover.title}",
                cover.cover.attribution.houseId,
                cover.cover.attribution.mRefId,
                cover.cover.mediaId,
                cover.cover.videoMp4Url
            )
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(
                fragment,
                cover.cover.videoUrl
            )
            is VimeoContent -> VideoLauncher.launchVimeoVideo(
                fragment,
                cover.cover.videoUrl
            )
            else -> {
            }
        }
    }
}

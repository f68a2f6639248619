/*
 * Plays the video cover of a VideoCoverArticle, choosing the launcher by the cover's runtime type.
 * Covers sent to launchEmbeddedVideo carry the article's title, web URL, publish time and
 * duration, plus the cover's attribution ids, media id and MP4 URL. YouTube and Vimeo covers pass
 * only their video URL. Any other cover type matches no branch of the when, so nothing is
 * launched.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VideoCoverHandler(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : (VideoCoverArticle) -> Unit {
    override fun invoke(videoCoverArticle: VideoCoverArticle) {
        playCover(videoCoverArticle)
    }

    private fun playCover(videoCoverArticle: VideoCoverArticle) {
        when (val cover = videoCoverArticle.cover) {
            is OoyalaContent -> {
                VideoLauncher.launchEmbeddedVideo(
                        fragment,
                        assetId = cover.videoId,
                        description = videoCoverArticle.title,
                        shareUrl = videoCoverArticle.getWebUrl(null),
                        dateTime = videoCoverArticle.publishedTime,
                        videoLength = cover.duration.toInt(),
                        videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                        series = viewModel.previousPageName.value ?: "",
                        name = videoCoverArticle.nid.toString().plus("_").plus(videoCoverArticle.title),
                        houseId = videoCoverArticle.cover.attribution.houseId,
                        mRefId = videoCoverArticle.cover.attribution.mRefId,
                        mediaId = cover.mediaId,
                        videoUrl = cover.videoMp4Url
                )
            }
            is YoutubeContent -> {
                VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
            }
            is VimeoContent -> {
                VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
            }
        }
    }
}

package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

private class VideoCoverHandler(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : (VideoCoverArticle) -> Unit {
    override fun invoke(videoCoverArticle: VideoCoverArticle) {
        playCover(videoCoverArticle)
    }

    private fun playCover(videoCoverArticle: VideoCoverArticle) {
        // Cover types other than Ooyala, YouTube and Vimeo match no branch, so nothing plays.
        when (val cover = videoCoverArticle.cover) {
            is OoyalaContent -> {
                // contentType is sent as an enum ordinal, so reordering VideoType changes the
                // value passed. The key is nid, an underscore, then title: nid 42 with title
                // "News" gives "42_News". A null previous page name is sent as an empty string.
                VideoLauncher.launchEmbeddedVideo(
                        fragment,
                        embedCode = cover.videoId,
                        title = videoCoverArticle.title,
                        shareUrl = videoCoverArticle.getWebUrl(null),
                        publishedDate = videoCoverArticle.publishedTime,
                        totalTime = cover.duration.toInt(),
                        contentType = VideoType.EMBEDDED_VIDEO.ordinal,
                        previousPage = viewModel.previousPageName.value ?: "",
                        key = videoCoverArticle.nid.toString().plus("_").plus(videoCoverArticle.title),
                        houseId = videoCoverArticle.cover.attribution.houseId,
                        mRefId = videoCoverArticle.cover.attribution.mRefId,
                        mediaId = cover.mediaId,
                        videoMp4Url = cover.videoMp4Url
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

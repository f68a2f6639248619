package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class CoverArticleClickHandler(
    private val model: VideoArticleCategorySectionViewModel,
    private val fragment: VideoArticleCategorySectionFragment
) : (VideoCoverArticle) -> Unit {

    /**
     * Only Ooyala, YouTube and Vimeo covers launch a player; other cover types are ignored.
     */
    override fun invoke(coverArticle: VideoCoverArticle) {
        val cover = coverArticle.getCover()
        if (cover is OoyalaContent) {
            // Reordering VideoType changes the ordinal passed here. The previous page name falls
            // back to an empty string, and the tracking id joins nid and title, e.g. nid 123 and
            // title "News" give "123_News".
            VideoLauncher.launchEmbeddedVideo(
                fragment,
                cover.videoId,
                coverArticle.getTitle(),
                coverArticle.getWebUrl(null),
                coverArticle.publishedTime,
                cover.duration.toInt(),
                VideoType.EMBEDDED_VIDEO.ordinal,
                model.previousPageName.value ?: "",
                "${coverArticle.getNid()}_${coverArticle.getTitle()}",
                coverArticle.getCover().attribution.houseId,
                coverArticle.getCover().attribution.mRefId,
                cover.mediaId,
                cover.videoMp4Url
            )
        } else if(cover is YoutubeContent){
            VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
        } else if(cover is VimeoContent){
            VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
        }
    }
}

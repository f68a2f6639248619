package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaVideoCoverClickHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(article: VideoCoverArticle) {
        val cover = article.cover
        // Only Ooyala covers carry the full set of player fields; YouTube and Vimeo pass just a
        // URL, and other cover types do nothing.
        if (cover is OoyalaContent) {
            // The label joins nid and title with an underscore, e.g. 42 and News give 42_News.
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
                cover.getAttribution().houseId,
                cover.getAttribution().mRefId,
                cover.mediaId,
                cover.videoMp4Url
            )
        } else if (cover is YoutubeContent) {
            VideoLauncher.launchYoutubeVideo(fragment, cover.videoUrl)
        } else if (cover is VimeoContent) {
            VideoLauncher.launchVimeoVideo(fragment, cover.videoUrl)
        }
    }

}

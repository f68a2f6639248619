package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

private class VideoCoverHandler(
        private val model: GeneralElectionServiceViewModel,
        private val fragment: GeneralElectionServiceFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(article: VideoCoverArticle) {
        // Ooyala covers open the full player with tracking fields. YouTube and Vimeo covers open
        // from their URL alone.
        when (val cover = article.cover) {
            is OoyalaContent -> with(cover) {
                VideoLauncher.launch(
                    fragment = fragment,
                    videoCode = videoId,
                    title = article.title,
                    url = article.getWebUrl(null),
                    datePublished = article.publishedTime,
                    duration = duration.toInt(),
                    videoType = VideoType.EMBEDDED_VIDEO.ordinal,
                    previousPageName = model.previousPageName.value ?: "",
                    videoName = "${article.nid}_${article.title}",
                    videoId = attribution.houseId,
                    mRefId = attribution.mRefId,
                    mediaId = mediaId,
                    genericVideoUrl = videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutube(fragment, cover.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeo(fragment, cover.videoUrl)
        }
    }
}

/*
 * Starts video playback for an article with a video cover and picks the launcher from the cover's
 * runtime type. Ooyala covers go to the embedded player, which gets metadata from the article, the
 * cover and the view model. YouTube and Vimeo covers pass only their video URL, and every launch
 * receives the fragment given at construction.
 */
package com.valnedor.sg.channel8news.ui.search

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class OpenArticleVideoAction(
    private val model: SearchViewModel,
    private val fragment: SearchAlgoFragment
) : (VideoCoverArticle) -> Unit {
    override fun invoke(article: VideoCoverArticle) {
        // If a cover matches none of the three branches, nothing is launched.
        when (val OPENARTICLECOVER = article.cover) {
            is OoyalaContent -> {
                val OPENARTICLEVIDEOID = OPENARTICLECOVER.videoId
                val OPENARTICLETITLE = article.title
                val OPENARTICLEWEBURL = article.getWebUrl(null)
                val OPENARTICLEPUBDATE = article.publishedTime
                val OPENARTICLEDURATION = OPENARTICLECOVER.duration.toInt()
                // This passes the enum's position, not the constant, so reordering VideoType's
                // constants changes the value sent.
                val OPENARTICLEORDINAL = VideoType.EMBEDDED_VIDEO.ordinal
                // A null previous page name is sent as an empty string, and the label joins nid
                // and title, so nid 42 with title Budget gives 42_Budget.
                val OPENARTICLEPREV = model.previousPageName.value

                VideoLauncher.launchEmbeddedVideo(
                    fragment,
                    OPENARTICLEVIDEOID,
                    OPENARTICLETITLE,
                    OPENARTICLEWEBURL,
                    OPENARTICLEPUBDATE,
                    OPENARTICLEDURATION,
                    OPENARTICLEORDINAL,
                    OPENARTICLEPREV
                        ?: "",
                    "${article.nid}_${article.title}",
                    OPENARTICLECOVER.attribution.houseId,
                    OPENARTICLECOVER.attribution.mRefId,
                    OPENARTICLECOVER.mediaId,
                    OPENARTICLECOVER.videoMp4Url
                )
            }
            is YoutubeContent -> {
                VideoLauncher.launchYoutubeVideo(fragment, OPENARTICLECOVER.videoUrl)
            }
            is VimeoContent -> {
                VideoLauncher.launchVimeoVideo(fragment, OPENARTICLECOVER.videoUrl)
            }
        }
    }
}

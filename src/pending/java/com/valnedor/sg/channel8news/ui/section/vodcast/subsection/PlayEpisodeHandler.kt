package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

/**
 * Opens an episode's cover video with the player that matches its content type.
 */
internal class PlayEpisodeHandler(
    private val model: AllVodcastsSectionViewModel,
    private val fragment: AllVodcastsSectionFragment
) : (Episode) -> Unit {

    /**
     * Unlike the vodcast handlers, this never checks the page name, so playback does not depend on
     * it.
     */
    override fun invoke(episode: Episode) {
        episode.cover.let { articleCover ->
            when (articleCover) {
                is OoyalaContent -> {
                    // articleSource sends the EMBEDDED_VIDEO ordinal, so reordering VideoType
                    // changes the value sent. A null previous page name becomes "". articleTitle
                    // joins nid and title, e.g. 42 and "News" give "42_News".
                    VideoLauncher.launchEmbeddedVideo(
                        fragment = fragment,
                        videoCode = articleCover.videoId,
                        headline = episode.title,
                        url = episode.webUrl,
                        timeStamp = episode.publishedTime,
                        duration = articleCover.duration.toInt(),
                        articleSource = VideoType.EMBEDDED_VIDEO.ordinal,
                        previousPageName = model.previousPageName.value ?: "",
                        articleTitle = "${episode.nid}_${episode.title}",
                        pcode = articleCover.attribution.houseId,
                        playerId = articleCover.attribution.mRefId,
                        embedCode = articleCover.mediaId,
                        videoUrl = articleCover.videoMp4Url
                    )
                }
                is YoutubeContent -> {
                    VideoLauncher.launchYoutubeVideo(fragment, articleCover.videoUrl)
                }
                is VimeoContent -> {
                    VideoLauncher.launchVimeoVideo(fragment, articleCover.videoUrl)
                }
            }
        }
    }
}

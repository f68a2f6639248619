package com.valnedor.sg.channel8news.ui.episode

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction
import com.valnedor.sg.channel8news.ui.articledetails.ArticleEvent

/**
 * Stands in where an article event handler is required but the event needs no response.
 */
internal object ArticleNoOpHandler : (ArticleEvent) -> Unit {
    override fun invoke(event: ArticleEvent) {
    }
}

internal object ArticleActionNoOpHandler : (ArticleAction) -> Unit {
    override fun invoke(action: ArticleAction) {
    }
}

// Opens the selected video with the player that matches its source.
internal class VideoContentOpener(
    private val model: EpisodeDetailsViewModel,
    private val fragment: EpisodeDetailsFragment
) : (VideoContent) -> Unit {
    override fun invoke(content: VideoContent) {
        openVideo(content)
    }

    fun openVideo(videoContent: VideoContent) {
        // Sources not listed here are ignored.
        when (videoContent) {
            is OoyalaContent -> {
                // Ooyala playback needs the loaded episode's metadata. A tap before the episode
                // has loaded does nothing, while YouTube and Vimeo need only the URL.
                val episode = model.getEpisodeLiveData().value ?: return
                VideoLauncher.launchEmbeddedVideo(
                    fragment = fragment,
                    videoId = videoContent.videoId,
                    title = episode.title,
                    webUrl = episode.webUrl,
                    videoPublishedDate = episode.publishedTime,
                    videoDuration = videoContent.duration.toInt(),
                    videoType = VideoType.CA_PROGRAM_EPISODE.ordinal,
                    previousPageId = model.previousPageName.value ?: "",
                    contentId = "${episode.nid}_${episode.title}",
                    houseId = videoContent.attribution.houseId,
                    referenceId = videoContent.attribution.mRefId,
                    mediaId = videoContent.mediaId,
                    mediaUrl = videoContent.videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, videoContent.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, videoContent.videoUrl)
        }
    }
}

/*
 * Turns a tapped feed item into video playback, and nothing else. It implements (FeedItem) ->
 * Unit, so it can be passed wherever a click callback is expected. Calling it forwards to
 * onFeedItemClicked. That method checks whether the cover is a video type and passes it to the
 * matching VideoLauncher call. The fragment is the launch host, and the view model supplies the
 * previous page name.
 */
package com.valnedor.sg.channel8news.ui.livebulletin

import com.valnedor.sg.channel8news.domain.model.FeedItem
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class FeedItemClickHandler(
    private val model: LiveBulletinViewModel,
    private val fragment: LiveBulletinFragment
) : (FeedItem) -> Unit {
    /**
     * Calling the handler as a function has the same effect as calling onFeedItemClicked.
     */
    override fun invoke(item: FeedItem) {
        onFeedItemClicked(item)
    }

    fun onFeedItemClicked(item: FeedItem) {
        // Only video covers open a player
        val content = item.cover as? VideoContent ?: return
        // A VideoContent of any kind other than these three matches no branch, so nothing is
        // launched.
        when (content) {
            is OoyalaContent -> {
                VideoLauncher.launchEmbeddedVideo(
                    fragment,
                    content.videoId,
                    item.title,
                    item.webUrl,
                    item.publishedTime,
                    content.duration.toInt(),
                    VideoType.EMBEDDED_VIDEO.ordinal,
                    model.previousPageName.value.orEmpty(),
                    "NA_NA_NA",
                    content.attribution.houseId,
                    content.attribution.mRefId,
                    content.mediaId,
                    content.videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, content.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, content.videoUrl)
        }
    }
}

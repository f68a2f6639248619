/*
 * Opens a bookmarked video cover in the player for its source: embedded covers get a full set of
 * metadata, while YouTube and Vimeo covers pass only their video URL.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class BookmarksFragmentVideoAction(
    private val model: BookmarksViewModel,
    private val fragment: BookmarksFragment
) : (VideoCoverArticle) -> Unit {

    /**
     * For embedded covers the duration is truncated to Int, and the type is sent as the ordinal of
     * VideoType.EMBEDDED_VIDEO. The label joins nid and title, so nid 42 titled "Floods" gives
     * "42_Floods". A cover of none of the three types opens nothing.
     */
    override fun invoke(item: VideoCoverArticle) {
        // Launch the player matching the cover's video source
        when (val embed = item.cover) {
            is OoyalaContent -> VideoLauncher.launchEmbeddedVideo(
                fragment,
                embed.videoId,
                item.title,
                item.getWebUrl(null),
                item.publishedTime,
                embed.duration.toInt(),
                VideoType.EMBEDDED_VIDEO.ordinal,
                model.previousPageName.value ?: "",
                "${item.nid}_${item.title}",
                item.cover.attribution.houseId,
                item.cover.attribution.mRefId,
                embed.mediaId,
                embed.videoMp4Url
            )
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, embed.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, embed.videoUrl)
        }
    }
}

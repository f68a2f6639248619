package com.valnedor.sg.channel8news.ui.specialreport

import android.text.TextUtils
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.VodcastMixable
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class SpecialReportDetailsFragment {
    class VodcastConsumer : (Vodcast) -> Unit {
        override fun invoke(vodcast: Vodcast) {}
    }

    class SharePathsAction(private val model: SpecialReportDetailsViewModel,
                           private val fragment: SpecialReportDetailsFragment) : (String) -> Unit {
        override fun invoke(sectionName: String) {
            val paths = ArrayList<String>()
            // Only VodcastMixable items give paths. If there is no content, the list stays empty.
            model.sectionContentLiveData.value?.forEach {
                if (it is VodcastMixable) {
                    paths.add(it.path)
                }
            }
            // Paths are joined with commas. With no paths this gives an empty string.
            val vodCastPaths = TextUtils.join(",", paths)
            VideoLauncher.openContent(fragment, sectionName, -1, vodCastPaths)
        }
    }

    class VideoContentHandler(private val model: SpecialReportDetailsViewModel,
                              private val fragment: SpecialReportDetailsFragment) : (VideoContent) -> Unit {
        override fun invoke(content: VideoContent) {
            if (content is OoyalaContent) {
                // A stream counts as live when its MP4 URL contains "hls" anywhere.
                val isLive = content.videoMp4Url.contains("hls")
                val vCode = content.videoId
                // If no special report has loaded, the title and web URL become empty and the
                // published time becomes 0.
                val title = model.specialReportLiveData.value?.title ?: ""
                val webUrl: String = model.specialReportLiveData.value?.getWebUrl(null) ?: ""
                val publishedTime = model.specialReportLiveData.value?.publishedTime ?: 0L
                // Any fractional part of the duration is dropped.
                val duration = content.duration.toInt()
                val videoType = if (isLive) VideoType.LIVE_STREAM_SPECIAL_REPORT else VideoType.EMBEDDED_VIDEO

                VideoLauncher.launchEmbeddedVideo(
                    fragment,
                    vCode,
                    title,
                    webUrl,
                    publishedTime,
                    duration,
                    videoType.ordinal,
                    model.previousPageName.value ?: "",

                    "NA_NA_NA",

                    content.attribution.houseId,
                    content.attribution.mRefId,
                    content.mediaId,
                    content.videoMp4Url
                )
            } else if (content is YoutubeContent) {
                VideoLauncher.launchYoutubeVideo(fragment, content.videoUrl)
            } else if (content is VimeoContent) {
                VideoLauncher.launchVimeoVideo(fragment, content.videoUrl)
            }
        }
    }
}

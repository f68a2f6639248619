package com.valnedor.sg.channel8news.ui.programs

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ProgramDetailsVideoOpener(
    private val model: ProgramDetailsViewModel,
    private val fragment: ProgramDetailsFragment
) : kotlin.jvm.functions.Function1<VideoContent, Unit> {
    override fun invoke(content: VideoContent) {
        when (content) {
            is OoyalaContent -> {
                val id = content.videoId
                // Without a loaded program the title and URL go out as empty strings and the
                // published time as 0.
                val title = model.program.value?.title ?: ""
                val url = model.program.value?.webUrl ?: ""
                val time = model.program.value?.publishedTime ?: 0L
                // toInt() drops any fractional part of the duration and takes the low 32 bits if
                // it is a Long.
                val duration = content.duration.toInt()
                val videoType = VideoType.EMBEDDED_VIDEO.ordinal
                val previousPage = model.previousPageName.value ?: ""
                // The reference page is always this fixed value for videos opened here.
                val referencePage = "NA_NA_NA"
                val houseId = content.attribution.houseId
                val mrefId = content.attribution.mRefId
                val mediaId = content.mediaId
                val mp4Url = content.videoMp4Url
                VideoLauncher.launchEmbeddedVideo(
                    fragment,
                    id,
                    title,
                    url,
                    time,
                    duration,
                    videoType,
                    previousPage,
                    referencePage,
                    houseId,
                    mrefId,
                    mediaId,
                    mp4Url,
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, content.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, content.videoUrl)
        }
    }
}

/*
 * Shows one episode's title and opens its video on a tap. The fragment posts its path argument to
 * the view model and observes the loaded episode. For each episode it binds the title and a play
 * handler that passes the episode's cover to VideoContentOpener, which picks a launcher by video
 * source. Two no-op function objects for article navigation and actions are also declared here.
 */
package com.valnedor.sg.channel8news.ui.episode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction
import com.valnedor.sg.channel8news.ui.articledetails.ArticleNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel

/** An episode's page (the episode of the id or path its argument gives): its title, its video played on a tap. */
class EpisodeDetailsFragment : Fragment(R.layout.fragment_video_details) {

    val model: EpisodeDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a non-null path argument is posted; postValue delivers it later on the main thread.
        arguments?.getString(PATH)?.let { model.getUrlEvent().postValue(Event(it)) }
        // Each new episode rebinds the title and replaces the click listener, so a tap plays the
        // latest episode's cover; inside this lambda, this is the fragment.
        model.getEpisodeLiveData().observe(viewLifecycleOwner) { episode ->
            view.findViewById<TextView>(R.id.titleTextView).text = episode.title
            view.findViewById<View>(R.id.playButton).setOnClickListener { VideoContentOpener(model, this)(episode.cover) }
        }
    }

    companion object {
        const val PATH = "path"
    }
}

/**
 * Accepts any ArticleNavigation and does nothing with it.
 */
internal object ArticleNoOpHandler : (ArticleNavigation) -> Unit {
    override fun invoke(event: ArticleNavigation) {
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
    /**
     * Delegates, so the opener can be passed wherever a (VideoContent) -> Unit is expected.
     */
    override fun invoke(content: VideoContent) {
        openVideo(content)
    }

    /**
     * A VideoContent of any type other than the three handled here launches nothing.
     */
    fun openVideo(videoContent: VideoContent) {
        when (videoContent) {
            is OoyalaContent -> {
                // Only the embedded player needs episode metadata, so with no episode loaded the
                // tap does nothing. The name joins nid and title, e.g. nid 42 and title News give
                // 42_News, and VideoType is sent as its ordinal, which changes if the enum is
                // reordered.
                val episode = model.getEpisodeLiveData().value ?: return
                VideoLauncher.launchEmbeddedVideo(
                    fragment = fragment,
                    assetId = videoContent.videoId,
                    description = episode.title,
                    shareUrl = episode.webUrl,
                    dateTime = episode.publishedTime,
                    videoLength = videoContent.duration.toInt(),
                    videoType = VideoType.CA_PROGRAM_EPISODE.ordinal,
                    series = model.previousPageName.value ?: "",
                    name = "${episode.nid}_${episode.title}",
                    houseId = videoContent.attribution.houseId,
                    mRefId = videoContent.attribution.mRefId,
                    mediaId = videoContent.mediaId,
                    videoUrl = videoContent.videoMp4Url
                )
            }
            is YoutubeContent -> VideoLauncher.launchYoutubeVideo(fragment, videoContent.videoUrl)
            is VimeoContent -> VideoLauncher.launchVimeoVideo(fragment, videoContent.videoUrl)
        }
    }
}

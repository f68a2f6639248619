package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

fun EpisodePlayHandler(
  model: AllVideoArticlesSectionViewModel,
  fragment: AllVideoArticlesSectionFragment
): (Episode) -> Unit {
  return { episode ->
    playEpisode(model, fragment, episode)
  }
}

/**
 * Covers other than Ooyala, YouTube or Vimeo content launch no player, so the tap does nothing.
 */
private fun playEpisode(
  model: AllVideoArticlesSectionViewModel,
  fragment: AllVideoArticlesSectionFragment,
  episode: Episode
) {
  // Launch the corresponding video player based on content type
  if (episode.cover is OoyalaContent) {
    // VideoType is passed as its ordinal, so reordering that enum changes the number sent. A null
    // previous page name becomes an empty string; the id argument joins nid and title, e.g. 42 and
    // "News" give "42_News".
    VideoLauncher.launchEmbeddedVideo(
        fragment,
        (episode.cover as OoyalaContent).videoId,
        episode.title,
        episode.webUrl,
        episode.publishedTime,
        (episode.cover as OoyalaContent).duration.toInt(),
        VideoType.EMBEDDED_VIDEO.ordinal,
        model.previousPageName.value ?: "",
        "${episode.nid}_${episode.title}",
        episode.cover.attribution.houseId,
        episode.cover.attribution.mRefId,
        (episode.cover as OoyalaContent).mediaId,
        (episode.cover as OoyalaContent).videoMp4Url
    )
  } else if (episode.cover is YoutubeContent) {
    VideoLauncher.launchYoutubeVideo(
        fragment,
        (episode.cover as YoutubeContent).videoUrl
    )
  } else if (episode.cover is VimeoContent) {
    VideoLauncher.launchVimeoVideo(
        fragment,
        (episode.cover as VimeoContent).videoUrl
    )
  }
}

package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.navigation.VideoLauncher

fun ArticlePlayHandler(
  model: AllVideoArticlesSectionViewModel,
  fragment: AllVideoArticlesSectionFragment
): (VideoCoverArticle) -> Unit {
  return { article ->
    playArticleVideo(model, fragment, article)
  }
}

/**
 * Binding cover in the when gives smart casts instead of repeated as-casts. Unlike episodes, the
 * web URL comes from getWebUrl(null). Other cover types start nothing. The ordinal and "nid_title"
 * arguments follow the same rules as for episodes.
 */
private fun playArticleVideo(
  model: AllVideoArticlesSectionViewModel,
  fragment: AllVideoArticlesSectionFragment,
  article: VideoCoverArticle
) {
  // Launch the corresponding video player based on content type
  when (val cover = article.cover) {
    is OoyalaContent ->
      VideoLauncher.launchEmbeddedVideo(
          fragment,
          cover.videoId,
          article.title,
          article.getWebUrl(null),
          article.publishedTime,
          cover.duration.toInt(),
          VideoType.EMBEDDED_VIDEO.ordinal,
          model.previousPageName.value ?: "",
          "${article.nid}_${article.title}",
          article.cover.attribution.houseId,
          article.cover.attribution.mRefId,
          cover.mediaId,
          cover.videoMp4Url
      )
    is YoutubeContent ->
        VideoLauncher.launchYoutubeVideo(
            fragment,
            cover.videoUrl
        )
    is VimeoContent ->
        VideoLauncher.launchVimeoVideo(
            fragment,
            cover.videoUrl
        )
  }
}

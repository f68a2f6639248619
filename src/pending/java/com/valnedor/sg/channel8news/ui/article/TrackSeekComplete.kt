package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent

/**
 * Trigger [SeekCompleteEvent]
 */
internal suspend fun PlayVideoActivity.trackSeekComplete() {
    // length uses media.duration when it parses as an integer, otherwise durationLong / 1000 with
    // integer division (95500 gives "95"). type is "Episode" only for Episode articles, else
    // "News".
    analyticsManager.trackMediaEvent(
        SeekCompleteEvent(
            articleId = media.articleId,
            articleTitle = media.articleTitle,
            articlePublishedDate = media.articlePublishedDate,
            articleCiaKeywords = media.articleCiaKeywords,
            mediaId = media.mediaId,
            mediaTitle = media.videoTitle,
            sectionTitle = media.articlePublishedDate,
            null,
            media.videoTitle,
            "Video",
            masRefKey = media.videoMasRefKey,
            remotePath = media.videoUrlMp4,
            toContentAt = currentPositionWithLive,
            sourceId = null,
            fromContentAt = playerCurrentPosition,
            length = media.duration?.toIntOrNull()?.toString()
                ?: (brightcoveVideoView.durationLong / 1000).toString(),
            type = if (media.articleType == "Episode") "Episode" else "News",
            streamingType = "CP",
            isFullscreen = media.fromArticle,
            bcHouseId = media.videoHouseId,
            isLive = isLiveVideo
        )
    )
}

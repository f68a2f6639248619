/*
 * Sends a SeekCompleteEvent that describes the current article and video to the analytics manager,
 * built from the activity's media and player state; because the function is suspending, it can
 * only be called from a coroutine.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent

/**
 * Trigger [SeekCompleteEvent]
 */
internal suspend fun PlayVideoActivity.trackSeekComplete() {
    // mediaDuration keeps media.duration only if it parses as an integer, so "90" stays "90",
    // while null or "abc" falls back to durationLong divided by 1000 with integer division (125400
    // gives "125"); mediaCategory is "Episode" only for that exact articleType, otherwise "News".
    analyticsManager.trackMediaEvent(
        SeekCompleteEvent(
            articleId = media.articleId,
            articleTitle = media.articleTitle,
            articlePublishDate = media.articlePublishedDate,
            ciaKeyWords = media.articleCiaKeywords,
            mediaId = media.mediaId,
            mediaName = media.videoTitle,
            mediaPublishDate = media.articlePublishedDate,
            mediaSeriesName = null,
            mediaTitle = media.videoTitle,
            mediaType = "Video",
            mediaReferenceId = media.videoMasRefKey,
            mediaUrl = media.videoUrlMp4,
            currentPosition = currentPositionWithLive,
            startTime = null,
            completeTime = playerCurrentPosition,
            mediaDuration = media.duration?.toIntOrNull()?.toString()
                ?: (baseVideoView.durationLong / 1000).toString(),
            mediaCategory = if (media.articleType == "Episode") "Episode" else "News",
            typeOfContent = "CP",
            isFromArticlePage = media.fromArticle,
            houseId = media.videoHouseId,
            isLiveVideo = isLiveVideo()
        )
    )
}

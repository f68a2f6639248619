/*
 * Builds the seek-complete analytics event from the activity's current media and player state, and
 * passes it to the activity's analytics manager.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent

/**
 * Dispatches a [SeekCompleteEvent] for the current media after a seek-bar drag ends.
 * [videoDurationMs] supplies the player's duration in milliseconds when the media has none.
 */
internal suspend fun PlayVideoActivity.trackSeekComplete(videoDurationMs: () -> Long) {
    val articleId            = media.articleId
    val articleTitle         = media.articleTitle
    val articlePublishedDate = media.articlePublishedDate
    val articleCiaKeywords   = media.articleCiaKeywords
    val mediaId              = media.mediaId
    val videoTitle           = media.videoTitle
    val articlePubDateSec    = media.articlePublishedDate
    val videoMediaType       = media.videoTitle
    val videoMasRefKey       = media.videoMasRefKey
    val videoUrlMp4          = media.videoUrlMp4
    // Both positions are read once here, at the moment of the call, before the event is built.
    val seekPosition         = currentPositionWithLive
    val currentPositionS     = playerCurrentPosition
    val videoHouseId         = media.videoHouseId
    val fromArticle          = media.fromArticle
    val isLive               = isLiveVideo()

    // A numeric media duration string is reparsed, so "125" stays "125" and "0125" becomes "125".
    // A null or non-integer value such as "12.5" falls back to the player duration in whole
    // seconds, so 125900 ms becomes "125".
    val durationStr = (media.duration?.let { it.toIntOrNull() }?.toString()
        ?: (videoDurationMs() / 1000L).toString())
    // Only an exact, case-sensitive "Episode" gives "Episode"; any other type, including null,
    // gives "News".
    val sectionType = if (media.articleType == "Episode") "Episode" else "News"

    // The arguments are positional except isLiveVideo, so their order must match the
    // SeekCompleteEvent constructor; the nulls and the literals "Video" and "CP" fill fixed slots.
    analyticsManager.trackMediaEvent(
        SeekCompleteEvent(
            articleId,
            articleTitle,
            articlePublishedDate,
            articleCiaKeywords,
            mediaId,
            videoTitle,
            articlePubDateSec,
            null,
            videoMediaType,
            "Video",
            videoMasRefKey,
            videoUrlMp4,
            seekPosition,
            null,
            currentPositionS,
            durationStr,
            sectionType,
            "CP",
            fromArticle,
            videoHouseId,
            isLiveVideo = isLive,
        )
    )
}

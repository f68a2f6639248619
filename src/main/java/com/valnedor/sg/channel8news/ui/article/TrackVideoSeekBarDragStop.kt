/*
 * Reports the end of a seek-bar drag as a VideoPlayEvent carrying the activity's media and player
 * state, with its AnalyticsToolsData built from two nulls.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent

internal fun PlayVideoActivity.trackVideoSeekBarDragStop() {
    // playerCurrentPosition is read at the moment of the call, so the event records the position
    // at that point, and a null mediaIdAsInt result is sent as id 0.
    analyticsManager.trackVideoEvent(
        VideoPlayEvent(
            media.mediaIdAsInt() ?: 0,
            mediaTitle, videoUrl, publishedDate,
            duration.toInt(), videoEventType,
            null,
            analyticsToolsData = AnalyticsToolsData(null, null),
            embededCode = media.brightCoveId,
            currentPosition = playerCurrentPosition,
            masterReferenceId = media.videoMasRefKey,
            0,
            currentPlayHead = playerCurrentPosition
        )
    )
}

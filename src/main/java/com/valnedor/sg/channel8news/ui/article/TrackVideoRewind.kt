/*
 * Reports a rewind as a VideoPlayEvent whose body is identical to the fast-forward and seek-bar
 * reports, so the event type sent is whatever videoEventType holds when this is called.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent

internal fun PlayVideoActivity.trackVideoRewind() {
    // Media ids that cannot be converted become 0, and the player position is sent twice, as
    // currentPosition and as currentPlayHead.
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

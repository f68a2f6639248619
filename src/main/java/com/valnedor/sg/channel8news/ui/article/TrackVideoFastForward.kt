/*
 * Sends a VideoPlayEvent for a fast-forward to analytics, using the activity's title, URL, publish
 * date, duration and videoEventType as they stand at call time; this function does not set the
 * event type.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent

internal fun PlayVideoActivity.trackVideoFastForward() {
    // A media id that mediaIdAsInt cannot convert is sent as 0, and playerCurrentPosition fills
    // both currentPosition and currentPlayHead.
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

/*
 * Reports the start of an ad to analytics as an AdStartEvent, pairing the activity's current media
 * id with the ad's name, position, length, id and title.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.analytics.domain.AdMedia
import com.valnedor.sg.channel8news.analytics.domain.AdStartEvent

internal fun PlayVideoActivity.trackAdStarted(adsMedia: AdMedia) {
    analyticsManager.trackAdsMediaEvent(
        AdStartEvent(
            media.mediaId,
            adsMedia.name.name,
            adsMedia.position,
            adsMedia.length,
            adsMedia.id,
            adsMedia.title
        )
    )
}

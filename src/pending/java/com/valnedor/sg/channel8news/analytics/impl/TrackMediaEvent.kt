package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getInt
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getSiteFromSourceType
import java.net.HttpURLConnection

/**
 * The caller must pass a SessionStartEvent. The unchecked cast throws ClassCastException for any
 * other MediaEvent.
 */
private suspend fun AnalyticsManagerImpl.trackMediaEvent(mediaEvent: MediaEvent) {
    val sessionStartEvent = mediaEvent as SessionStartEvent
    val adobe = if (sessionStartEvent.isFromArticlePage) {
        detailAdobe
    } else {
        sectionAdobe
    }
    // TTS sessions skip the fetch, so they are tracked with whatever lastMediaResponse already
    // holds.
    if (!sessionStartEvent.isFromTts) {
        fetchMediaAnalytics(
            mediaId = sessionStartEvent.mediaId?.getInt() ?: 0,
            pageUrl = adobe?.getPageValue("mcs.sdk4.pageurl").getPathFromUrl(),
            sourceType = sessionStartEvent.sourceType?.getSiteFromSourceType() ?: "8world",
            articleId = if (sessionStartEvent.isFromArticlePage) sessionStartEvent.articleId else null
        )
    }
    // Nothing is tracked unless the last response carries a mediaPlay map.
    lastMediaResponse?.adobe?.mediaPlay?.let {
        // A non-200 response code adds client-side media data before tracking.
        if (lastMediaResponseCode != HttpURLConnection.HTTP_OK) {
            addMediaDataClient(mediaEvent = sessionStartEvent)
        }
        if (sessionStartEvent.isPlaylistFirst && !sessionStartEvent.containsTtsPlayInit) {
            // This writes into the cached mediaPlay map, so the flag stays set for later events
            // that reuse lastMediaResponse.
            lastMediaResponse?.adobe?.mediaPlay?.put("mcs.sdk4.playlistplay", "true")
        }
        adobeRepository.trackSessionStartEvent(
            event = sessionStartEvent,
            lang = appManager.getSiteLang() ?: "en",
            lotameId = SharedPreferenceUtils.getString("lotame_id"),
            vsoProfileId = authenticationRepository.getSsoProfileId(),
            swId = SharedPreferenceUtils.getString("uid"),
            ssoProfile = authenticationRepository.getSsoProfile(),
            appManager = appManager,
            previousPageName = getMediaPreviousPage(mediaEvent),
            adobe = adobe,
            adobeMediaData = lastMediaResponse?.adobe
        )
    }
}

package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent

/**
 * Site language falls back to "en" when appManager returns null.
 */
private suspend fun AnalyticsManagerImpl.getTtsMediaData(event: BeyondWordsPlayerEvent.PlaylistStartEvent): AdobeResponse? {
    val resourceId = event.id
    val contentId = event.contentId
    val playListType = event.playlistType
    val lang = appManager.getSiteLang() ?: "en"
    val contentSourceType = event.sourceType
    val launchLocation = event.launchType.path
    val isPlayInit = event.playInit
    val positionInPlaylist = event.playlistCategoryPos

    // Only position 0 looks up a playlist category from the source type and sends it. Any other
    // position, including negative ones, uses the plain fetch.
    return if (positionInPlaylist != 0) {
        fetchTtsAnalyticsData(
            resourceId = resourceId,
            contentId = contentId,
            playlistType = playListType,
            lang = lang,
            contentSourceType = contentSourceType,
            launchLocation = launchLocation,
            isPlayInit = isPlayInit
        )
    } else {
        val playlistCategory = getPlaylistCategory(event.sourceType)
        fetchTtsAnalyticsDataWithPlaylistCategory(
            resourceId = resourceId,
            contentId = contentId,
            playlistType = playListType,
            lang = lang,
            contentSourceType = contentSourceType,
            launchLocation = launchLocation,
            isPlayInit = isPlayInit,
            playlistCategory = playlistCategory
        )
    }
}

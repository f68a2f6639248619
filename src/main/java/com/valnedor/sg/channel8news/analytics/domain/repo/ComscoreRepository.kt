package com.valnedor.sg.channel8news.analytics.domain.repo

import com.valnedor.sg.channel8news.analytics.domain.analytics.VideoEvent
import com.valnedor.sg.channel8news.content.model.Profile

/**
 * Comscore contract: video events carry the Lotame id, SSO id and user profile, while ad events
 * and lifecycle changes take only the event or nothing.
 */
interface ComscoreRepository {
    /**
     * Stream video ad events to Comscore Analytics
     */
    fun trackVideoAd(videoDetailEvent: VideoEvent)

    /**
     * Stream video events to Comscore Analytics
     */
    fun trackVideoEvent(
        videoEvent: VideoEvent,
        lotameId: String,
        ssoId: String,
        user: Profile,
    )

    /**
     * Notify the tracker that the activity went to the background
     */
    fun trackActivityWentToBackground()

    /**
     * Notify the tracker that the activity went to the foreground
     */
    fun trackActivityWentToForeground()
}

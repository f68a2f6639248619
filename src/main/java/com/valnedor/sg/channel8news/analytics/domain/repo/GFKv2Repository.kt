package com.valnedor.sg.channel8news.analytics.domain.repo

import com.valnedor.sg.channel8news.analytics.domain.analytics.VideoEvent

/**
 * Same signature as GFKRepository, so one VideoEvent can feed either tracker.
 */
interface GFKv2Repository {

    /**
     * Stream video events to GFK Analytics
     */
    fun trackVideoEvent(
        videoEvent: VideoEvent,
    )
}

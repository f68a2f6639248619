package com.valnedor.sg.channel8news.analytics.domain.repo

import com.valnedor.sg.channel8news.analytics.domain.analytics.VideoEvent

/**
 * Single-method GFK contract; GFKv2Repository declares the identical signature.
 */
interface GFKRepository {
    /**
     * Stream video events to GFK Analytics
     */
    fun trackVideoEvent(
        videoEvent: VideoEvent,
    )
}

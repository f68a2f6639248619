package com.valnedor.sg.channel8news.core.usecase.analytics

import com.adobe.marketing.mobile.MobileCore
import com.valnedor.sg.channel8news.analytics.domain.analytics.VideoEvent
import com.valnedor.sg.channel8news.domain.model.analytics.LifecycleEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ToBackgroundLifeCycleEvent

/**
 * Hands the Koin generation's analytics events on to Adobe Mobile Core, the app's analytics:
 * a move to the foreground starts a lifecycle session, a move to the background pauses it; a media
 * event (a photo viewed) is an action named by its kind.
 */
class AnalyticsTracker {

    fun track(event: LifecycleEvent) {
        if (event is ToBackgroundLifeCycleEvent) MobileCore.lifecyclePause() else MobileCore.lifecycleStart(null)
    }

    fun trackEvent(event: VideoEvent) = MobileCore.trackAction(event.javaClass.simpleName,
        mapOf("mediaId" to event.mediaId.toString(), "title" to event.title, "url" to event.videoUrl.orEmpty()))
}

package com.valnedor.sg.channel8news.core.usecase.analytics

import com.adobe.marketing.mobile.MobileCore
import com.valnedor.sg.channel8news.domain.model.analytics.LifecycleEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ToBackgroundLifeCycleEvent

/**
 * Hands the Koin generation's analytics events on to Adobe Mobile Core, the app's analytics:
 * a move to the foreground starts a lifecycle session, a move to the background pauses it.
 */
class AnalyticsTracker {

    fun track(event: LifecycleEvent) {
        if (event is ToBackgroundLifeCycleEvent) MobileCore.lifecyclePause() else MobileCore.lifecycleStart(null)
    }
}

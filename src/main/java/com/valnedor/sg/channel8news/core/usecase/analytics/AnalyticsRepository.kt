package com.valnedor.sg.channel8news.core.usecase.analytics

import com.adobe.marketing.mobile.MobileCore
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent

/** Hands the Koin generation's page events on to Adobe Mobile Core, named by their kind. */
class AnalyticsRepository {

    fun track(event: PageEvent) = MobileCore.trackAction(event.javaClass.simpleName,
        mapOf("previousPageName" to (event.previousPageName ?: "")))
}

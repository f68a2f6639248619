package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.RoutingData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LandingFragment.collectDeepLinkRoutes() {
    // collectLatest cancels routing still suspended in deepLinkRouteTo when a newer route arrives,
    // so only the latest completes.
    mainViewModel.deepLinkRouteFlow.collectLatest { routeTo ->
        // Route with a fresh copy of the received routing data
        deepLinkRouteTo(
            routeData = RoutingData(
                routeTo.type,
                routeTo.id,
                routeTo.uuid,
                routeTo.path,
                routeTo.errorListener,
                routeTo.source
            )
        )
    }
}

/**
 * Opens the screen of the route's type in this tab, once: the route is cleared first, so a page that
 * resumes again does not replay it. A type no screen takes goes to the astrology landing, whose
 * unknown titles are reported to the route's errorListener.
 */
internal fun LandingFragment.deepLinkRouteTo(routeData: RoutingData) {
    mainViewModel.clearDeepLink()
    when (routeData.type) {
        "article", "episode" -> openArticleFragment(routeData.id)
        "category" -> openCategoryListingFragment(routeData.id, screenMode)
        "topic" -> openTopicListingFragment(routeData.id, screenMode)
        else -> openAstrologyLanding(routeData.id, routeData.type, routeData.errorListener)
    }
}

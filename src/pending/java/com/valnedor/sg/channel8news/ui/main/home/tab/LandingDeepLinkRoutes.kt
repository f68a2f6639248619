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

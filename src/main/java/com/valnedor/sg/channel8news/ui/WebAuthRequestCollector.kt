/*
 * Routes each web authentication request from the flow to the activity. A login is started with
 * its referrer analytics and page URL extras, and a logout is started directly.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.ui.main.WebAuthRequest
import kotlinx.coroutines.flow.FlowCollector

internal class WebAuthRequestCollector(
    private val activity: MainActivity,
) : FlowCollector<WebAuthRequest> {
    override suspend fun emit(value: WebAuthRequest) {
        when (value) {
            is WebAuthRequest.Login -> activity.startWebAuthLogin(
                value.extraReferrerAnalytics,
                value.extraReferrerPageUrl,
            )

            WebAuthRequest.Logout -> activity.startWebAuthLogout()
        }
    }
}

/*
 * Relays web-view reports to the fragment on the UI thread. The view model is updated with a null
 * URL treated as empty, and the internal web view is shown only when isWebView is true; nothing
 * runs without an activity.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.WebViewHandler

class LandingWebViewHandler(private val fragment: LandingFragment) : WebViewHandler {

    override fun onIsWebView(isWebView: Boolean, url: String?) {
        fragment.activity?.runOnUiThread {
            fragment.landingViewModel.updateLandingWebView(
                fragment.menu,
                isWebView,
                url.orEmpty()
            )
            if (isWebView) {
                fragment.showInternalWebView(url.orEmpty())
            }
        }
    }
}

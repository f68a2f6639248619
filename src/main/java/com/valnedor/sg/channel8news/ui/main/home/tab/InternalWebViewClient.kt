/*
 * Decides, for each navigation the landing-tab web view attempts, whether it loads in place, opens
 * elsewhere or is dropped. shouldOverrideUrlLoading packs the request URL, frame flag, current
 * page and the fragment's webViewUrl into a WebViewNavigationRequest. It lets
 * WebViewNavigationPolicy.resolve choose, then hands the decision to
 * handleWebViewNavigationDecision, which hides the fragment's loader when navigation goes external
 * or is ignored.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.valnedor.sg.channel8news.utils.CustomGenericWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewNavigationPolicy
import com.valnedor.sg.channel8news.utils.WebViewNavigationRequest
import com.valnedor.sg.channel8news.utils.WebViewClientStatus
import com.valnedor.sg.channel8news.utils.handleWebViewNavigationDecision

class InternalWebViewClient(
    callback: (WebViewClientStatus) -> Unit,
    private val fragment: LandingFragment,
    context: Context,
    disableEvent: () -> Boolean
) : CustomGenericWebViewClient(context, disableEvent, callback) {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val decision = WebViewNavigationPolicy.resolve(
            WebViewNavigationRequest(
                url = request?.url?.toString(),
                isForMainFrame = request?.isForMainFrame != false,
                currentUrl = view?.url,
                samePathUrl = fragment.webViewUrl,
                keepSamePathInWebView = true
            )
        )
        return view.handleWebViewNavigationDecision(
            context = fragment.requireContext(),
            decision = decision,
            onExternalNavigation = {
                fragment.hideLoader()
            },
            onIgnoredNavigation = {
                fragment.hideLoader()
            }
        )
    }
}

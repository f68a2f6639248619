package com.valnedor.sg.channel8news.ui.article

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewAuthPolicy
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentArticleBinding

@AndroidEntryPoint
class ArticleFragment : BaseFragment<FragmentArticleBinding>(FragmentArticleBinding::inflate) {

    inner class ArticleWebViewClient : SafeWebViewClient(
        tag = "ArticleFragment",
        callback = ArticleWebViewClientCallback(this@ArticleFragment)
    ) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            swipeArticleViewModel.adjustArticleToolbar(show = true, url = url)
            showLoading(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Paired with onPageFinished and main-frame errors, which both clear the loading
            // state.
            showLoading(true)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures (or an unknown request) clear the loading state; a failed
            // image or script inside a loaded page leaves it unchanged.
            if (request == null || request.isForMainFrame) {
                showLoading(false)
            }
        }

        // Uses the configured credentials when the policy allows it, otherwise asks the user.
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Falls back to the fragment's context when the WebView or its context is missing;
            // this may still be null if the fragment is detached.
            val context = if (view == null || view.context == null) this@ArticleFragment.context else view.context
            if (WebViewAuthPolicy.shouldUseConfiguredCredentials(
                    context = context,
                    host = host
                )
            ) {
                WebViewAuthPolicy.proceedWithConfiguredCredentials(handler)
                // The handler has already been answered here, so the dialog must not be shown as
                // well.
                return
            }
            showAuthDialog(
                onCancel = {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                    findNavController().popBackStack()
                },
                onNegative = {
                    try {
                        handler?.cancel()
                    } catch (e: Exception) {
                        // Cancelling an already finished auth request is ignored
                    }
                },
                onPositive = { username, password -> handler?.proceed(username, password) }
            )
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Sub-frame navigations are left to the WebView. Main-frame or null requests go
            // through the URL policy; a null request yields a null URL.
            if (request != null && !request.isForMainFrame) return false
            val url = request?.url?.toString()
            val decision = ArticleWebViewUrlPolicy.resolve(url)
            return handleArticleWebViewUrl(view, decision)
        }
    }

    companion object {
        private const val KEY_PAGE_ID = "KEY_PAGE_ID"
        private const val KEY_DEFAULT_SCREEN_MODE = "KEY_DEFAULT_SCREEN_MODE"

        fun newInstance(
            pageId: Int,
            @ScreenMode defaultScreenMode: String
        ): ArticleFragment {
            // Values go in the arguments bundle rather than fields, so they survive fragment
            // recreation.
            return ArticleFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putInt(KEY_PAGE_ID, pageId)
                    putString(KEY_DEFAULT_SCREEN_MODE, defaultScreenMode)
                }
            }
        }
    }

}

/*
 * Bundles optional hooks for WebView client events: page start and finish, main-frame versus
 * subresource errors, authentication outcomes, and navigation decisions. Every hook defaults to a
 * no-op except canShowAuthDialog, which defaults to true.
 */
package com.valnedor.sg.channel8news.utils

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * As a data class it supports copy, so a caller can override just the hooks it needs and keep the
 * defaults for the rest.
 */
data class SharedWebViewClientCallbacks(
    val onPageStarted: (WebView?, String?) -> Unit = { _, _ -> },
    val onPageFinished: (WebView?, String?) -> Unit = { _, _ -> },
    val onMainFrameError: (WebView?, WebResourceRequest?, WebResourceError?) -> Unit = { _, _, _ -> },
    val onSubresourceError: (WebView?, WebResourceRequest?, WebResourceError?) -> Unit = { _, _, _ -> },
    val onAuthCancelled: () -> Unit = {},
    val onAuthSucceeded: () -> Unit = {},
    val canShowAuthDialog: () -> Boolean = { true },
    val onAuthDialogUnavailable: () -> Unit = {},
    val onShouldOverrideUrlLoading: (WebView?, WebResourceRequest?) -> Unit = { _, _ -> },
    val onExternalNavigation: () -> Unit = {},
    val onIgnoredNavigation: () -> Unit = {}
)

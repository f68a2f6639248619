/*
 * Immutable value grouping a nullable target URL with navigation flags and host sets; as a data
 * class it gets equals and copy.
 */
package com.valnedor.sg.channel8news.utils

/**
 * samePathUrl defaults to currentUrl, so passing only currentUrl sets both.
 */
data class WebViewNavigationRequest(
    val url: String?,
    val isForMainFrame: Boolean = true,
    val currentUrl: String? = null,
    val samePathUrl: String? = currentUrl,
    val keepSamePathInWebView: Boolean = false,
    val internalHosts: Set<String> = emptySet(),
    val internalDomainSuffixes: Set<String> = setOf("newsportal.example"),
    val internalUrlHandling: WebViewInternalUrlHandling = WebViewInternalUrlHandling.OPEN_EXTERNAL,
    val appendCidToInternalUrl: Boolean = false,
    val allowExternalHttpInWebView: Boolean = false,
)

package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import android.view.View

private fun invokeShareCallback(callback: (String) -> Unit, shareUrl: String, view: View) {
    callback(shareUrl)
}

// The view is only clickable and enabled when a non-blank share URL is available.
fun View.configureShareAction(shareUrl: String?, onShare: (String) -> Unit) {
    val resolvedUrl = shareUrl?.takeIf { it.isNotBlank() }
    // Passing null removes any earlier listener, so a reused view without a URL keeps no stale
    // share action.
    setOnClickListener(resolvedUrl?.let { url ->
        View.OnClickListener { view -> invokeShareCallback(onShare, url, view) }
    })
    isEnabled = resolvedUrl != null
    isClickable = resolvedUrl != null
}

/*
 * Binds the embed masthead: bind keeps the root and fetches the loading ProgressBar and the
 * WebView through ViewLookup.require, typed by the constructor parameters.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.valnedor.sg.channel8news.R
import unnamed.ViewLookup

/** The views of item_youtube_embed_masthead that its holder looks up. */
class ItemYoutubeEmbedMastheadBinding(
    val root: View,
    val progressBarLoading: ProgressBar,
    val webView: WebView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemYoutubeEmbedMastheadBinding = ItemYoutubeEmbedMastheadBinding(
            view,
            ViewLookup.require(R.id.progress_bar_loading, view),
            ViewLookup.require(R.id.web_view, view)
        )
    }
}

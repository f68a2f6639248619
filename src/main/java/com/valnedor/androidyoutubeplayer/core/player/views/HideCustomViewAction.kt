/*
 * When invoked, it tells the stored WebChromeClient callback that its custom view is hidden.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import android.webkit.WebChromeClient

internal class HideCustomViewAction(
    private val callback: WebChromeClient.CustomViewCallback
) : () -> Unit {
  override fun invoke() {
    callback.onCustomViewHidden()
  }
}

/*
 * Callback contract receiving a web-view flag with a nullable URL.
 */
package com.valnedor.sg.channel8news.content.model

interface WebViewHandler {
    fun onIsWebView(isWebView: Boolean, url: String?)
}

/*
 * Names the WebView client events that are reported to callers as status values.
 */
package com.valnedor.sg.channel8news.utils

enum class WebViewClientStatus {
    ON_PAGE_STARTED,
    ON_PAGE_FINISHED,
    ON_RECEIVED_ERROR,
    ON_RECEIVED_HTTP_AUTH_REQUEST_CLOSE,
    ON_RECEIVED_HTTP_AUTH_REQUEST_SUCCESS,
    SHOULD_OVERRIDE_URL_LOADING
}

// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): a caption track's format.
package com.brightcove.player.captioning

import android.net.Uri

class BrightcoveCaptionFormat(private val type: String, private val language: String?, val isDefault: Boolean) {
    fun type() = type
    fun language() = language
}

/** Loads and selects caption tracks of the current video. */
class ClosedCaptioningController {
    val loadCaptionsService = LoadCaptionsService()

    fun setLocaleCode(code: String?) {}

    class LoadCaptionsService {
        fun loadCaptions(uri: Uri, type: String) {}
    }
}

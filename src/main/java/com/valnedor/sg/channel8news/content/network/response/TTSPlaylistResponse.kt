/*
 * Wraps the TtsArticle list Gson reads from the JSON key result.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class TTSPlaylistResponse(
        @SerializedName("result") val result: List<TtsArticle>? = null
)

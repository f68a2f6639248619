/*
 * Wraps a single nullable string that Gson reads from a JSON value key.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class NameEnglishResponse(
    @SerializedName("value") val value: String?
)

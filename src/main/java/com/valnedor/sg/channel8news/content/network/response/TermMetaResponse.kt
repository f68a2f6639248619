/*
 * Holds a term's name, webview setting, link and uuid parsed by Gson; Kotlin callers omitting
 * webview get "off".
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class TermMetaResponse(
        @SerializedName("name") val name: String?,
        @SerializedName("webview") val webview: String? = "off",
        @SerializedName("link") val link: String?,
        @SerializedName("uuid") val uuid: String?
)

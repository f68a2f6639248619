/*
 * Models one navigation menu item for Gson, mapping snake-case and hyphenated JSON keys to Kotlin
 * names and images to MediaResponse.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor; tid and uuid default to
 * empty strings and the rest to null.
 */
data class NavigationMenuResponse(
    @SerializedName("tid") val tid: String = "",
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("english_name") val englishName: String? = null,
    @SerializedName("image") val image: MediaResponse? = null,
    @SerializedName("nid") val nid: String? = null,
    @SerializedName("icon_image") val icon: MediaResponse? = null,
    @SerializedName("data-theme") val dataTheme: String? = null,
    @SerializedName("field_show_webview_export") val isWebView: String? = null,
    @SerializedName("link") val link: String? = null

)

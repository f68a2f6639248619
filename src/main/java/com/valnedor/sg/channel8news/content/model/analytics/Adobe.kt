/*
 * Gson model for Adobe analytics data: page-view and media-play string maps plus photo entries.
 * Lookups return null when the map or key is absent.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class Adobe(
    @SerializedName("pageview") val pageview: HashMap<String, String>?,
    @SerializedName("mediaplay") val mediaPlay: HashMap<String, String>?,
    @SerializedName("photos") val photos: List<HashMap<String, String>>?
) {

    fun getPageValue(key: String) = pageview?.get(key)

    fun getMediaValue(key: String) = mediaPlay?.get(key)

    /**
     * Falls back to the given title when no content title is present.
     */
    fun getVideoTitle(title: String) : String = getMediaValue("mcs.sdk4.contenttitle")?: title

    /**
     * A missing map or key gives false; toBoolean is true only for "true", ignoring case.
     */
    fun isPageViewError() = getPageValue("mcs.sdk4.errorpageview")?.toBoolean() ?: false
}

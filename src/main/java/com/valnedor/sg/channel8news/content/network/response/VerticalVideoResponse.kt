/*
 * Carries one vertical short video decoded by Gson from JSON, with a portrait flag derived from
 * the nested video.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * isPortrait is false when video or its flag is null or anything but exactly "1" or "true", so
 * "TRUE" gives false; shareUrl accepts either JSON key.
 */
data class VerticalVideoResponse(
    @SerializedName("nid")
    val nid: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("publishdate")
    val publishDate: String?,
    @SerializedName("lastupdated")
    val lastUpdated: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("video")
    val video: ShortsVideo?,
    @SerializedName("shortvideosource")
    val source: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("share_url", alternate = ["shareUrl"])
    val shareUrl: String?
) {
    // The portrait flag may arrive as "1" or "true"
    val isPortrait: Boolean
        get() = video?.isPortraitVideo == "1" || video?.isPortraitVideo == "true"
}

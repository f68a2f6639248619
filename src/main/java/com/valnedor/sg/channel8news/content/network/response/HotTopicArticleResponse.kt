/*
 * One hot-topic article entry from JSON; the release date stays a raw string and is not parsed
 * here.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * The url property reads the title_url key.
 */
data class HotTopicArticleResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title_url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("release_date")
    val releaseDate: String?
)

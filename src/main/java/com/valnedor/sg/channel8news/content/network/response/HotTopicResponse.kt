/*
 * Holds one hot topic parsed by Gson, with each property bound through SerializedName to a JSON
 * key, such as "data-theme" or "ID", that differs from its Kotlin name; options and an article
 * list are nested inside.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

/**
 * Only title is a var, so it can be reassigned after parsing.
 */
data class HotTopicResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("data-theme")
    @ScreenMode
    val dataTheme: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("apiType")
    @ApiDataType
    val apiType: String?,
    @SerializedName("ID")
    val id: Int?,
    @SerializedName("options")
    val options: HotTopicOptions?,
    @SerializedName("article_list")
    val articleList: List<HotTopicArticleResponse>?
)

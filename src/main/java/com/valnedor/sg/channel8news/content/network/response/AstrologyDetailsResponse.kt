/*
 * Gson fills these classes from an astrology detail JSON object: the content array becomes Content
 * entries holding one body each, and the image object nests as AstrologyImage.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key parent_target_id fills the property type, so any code reading type gets that key's
 * value.
 */
data class AstrologyDetailsResponse(
    @SerializedName("nid")
    val nid: String = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("content")
    val content: List<Content>? = emptyList(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("short_title")
    val shortTitle: String? = null,
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("parent_target_id")
    val type: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("image")
    val image: AstrologyImage? = null,
    @SerializedName("uuid")
    val uuid: String?
) {
    data class Content(
        @SerializedName("body")
        val body: String? = ""
    )
}

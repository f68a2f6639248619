package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * @property id category id, serialized as tid
 */
data class VideoCategoryResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("tid")
    val id: String,
    @SerializedName("english_name")
    val nameEnglish: String?
)

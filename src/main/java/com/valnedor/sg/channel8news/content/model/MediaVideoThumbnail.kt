/*
 * Holds a video thumbnail's nested JSON data, id and status flag, each nullable.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class MediaVideoThumbnail(
    @SerializedName("jsonData")
    val jsonData: MediaVideoJsonData? = null,
    val id: String? = null,
    val status: Boolean? = null
)

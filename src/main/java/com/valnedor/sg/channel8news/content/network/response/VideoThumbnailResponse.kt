/*
 * Gson reads a thumbnail reply into VideoThumbnailResponse; every field is nullable, so missing
 * keys give null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class VideoThumbnailResponse(

    @SerializedName("jsonData")
    val jsonData: JsonData?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("status")
    val status: Boolean?
)

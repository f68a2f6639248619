package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *  Response for a sponsor.
 */
data class SponsorResponse(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("image_url") val imageUrl: String?
) : Serializable

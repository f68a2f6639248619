/*
 * Maps the same ratio-keyed image JSON as ImageCollectionResponse, but without defaults and
 * without Serializable.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property must be passed explicitly when built in code.
 */
data class JsonData(
    @SerializedName("original") val imageOriginal: String?,
    @SerializedName("16x9") val image16x9: String?,
    @SerializedName("9x16") val image9x16: String?,
    @SerializedName("4x3") val image4x3: String?,
    @SerializedName("2x3") val image2x3: String?,
    @SerializedName("1x1") val image1x1: String?,
)

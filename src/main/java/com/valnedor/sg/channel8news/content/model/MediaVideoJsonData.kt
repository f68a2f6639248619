/*
 * Holds an original value plus one image string for each aspect-ratio key.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class MediaVideoJsonData(
        val original : String? = null,
        @SerializedName("16x9") val image16x9: String? = null,
        @SerializedName("9x16") val image9x16: String? = null,
        @SerializedName("4x3") val image4x3: String? = null,
        @SerializedName("2x3") val image2x3: String? = null,
        @SerializedName("1x1") val image1x1: String? = null
)

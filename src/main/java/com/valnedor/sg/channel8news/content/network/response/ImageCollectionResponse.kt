/*
 * Holds image strings for each aspect ratio, keyed in JSON by ratio names such as "16x9" that
 * start with a digit and so need SerializedName.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, and Serializable lets instances pass through Java
 * serialization.
 */
data class ImageCollectionResponse(
    @SerializedName("16x9")
    val image16x9: String? = null,
    @SerializedName("4x3")
    val image4x3: String? = null,
    @SerializedName("2x3")
    val image2x3: String? = null,
    @SerializedName("1x1")
    val image1x1: String? = null,
    @SerializedName("original")
    val original: String? = null,
    @SerializedName("9x16")
    val image9x16: String? = null,
) : Serializable

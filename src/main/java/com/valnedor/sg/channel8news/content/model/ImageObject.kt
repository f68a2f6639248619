/*
 * Gson shape of an image with media_image mapped to mediaImage, without font-variant support.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class ImageObject(
    @SerializedName("media_image") val mediaImage: String? = null,
    val name: String? = null,
    val thumbnail: String? = null
)

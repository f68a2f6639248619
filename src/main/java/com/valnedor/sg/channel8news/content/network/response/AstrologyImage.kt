/*
 * Gson maps an astrology image JSON object here; its name key lands in badge, and
 * image_resolution_paths nests as an ImageCollectionResponse.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class AstrologyImage(
    @SerializedName("media_image")
    val mediaImage: String? = "",
    @SerializedName("name")
    val badge: String? = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("image_resolution_paths")
    val imageResolutionPaths: ImageCollectionResponse?

)

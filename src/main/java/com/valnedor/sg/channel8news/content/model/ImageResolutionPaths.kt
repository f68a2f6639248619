/*
 * Gives image_resolution_paths two typed forms, a plain string or an ImageCollectionResponse,
 * under one sealed type so callers can match both cases with when.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.ImageCollectionResponse

sealed class ImageResolutionPaths {
    data class ImageResolutionPathsString(
        @SerializedName("image_resolution_paths") val value: String? = null
    ) : ImageResolutionPaths()

    data class ImageResolutionPathsImageCollection(
        @SerializedName("image_resolution_paths") val values: ImageCollectionResponse? = null
    ) : ImageResolutionPaths()
}

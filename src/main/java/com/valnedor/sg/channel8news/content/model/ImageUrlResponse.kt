/*
 * Represents an image URL that comes either as a plain string or as a MediaResponse, in two
 * serializable variants.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.network.response.MediaResponse

import java.io.Serializable

sealed class ImageUrlResponse {
    data class ImageUrlString(val value: String? = null): ImageUrlResponse(), Serializable
    data class ImageUrlMediaResponse(val value: MediaResponse? = null): ImageUrlResponse(), Serializable
}

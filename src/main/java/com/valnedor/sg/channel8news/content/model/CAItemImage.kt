/*
 * Holds one image record read by Gson, whose SerializedName keys map JSON fields to properties,
 * and returns font-adjusted copies of it.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.ImageCollectionResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CAItemImage(
    @SerializedName("media_image") val mediaImage: String? = null,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("image_resolution_paths") val imageResolutionPaths: ImageCollectionResponse? = null,
    val source: String? = null,
    val thumbnail: String? = null
) : FontVariable<CAItemImage> {

    /**
     * Only name and description change; the media path, resolution paths, source and thumbnail
     * carry over, and this instance stays as it was.
     */
    override fun applyFontVariant(fontVariant: FontVariant): CAItemImage {
        return copy(
            name = name.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant)
        )
    }
}

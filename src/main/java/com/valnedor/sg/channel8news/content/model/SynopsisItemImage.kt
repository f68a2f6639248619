/*
 * Holds an image record read from JSON through Gson, where SerializedName maps snake_case keys
 * onto the properties, and can produce a copy whose text fields use a given font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.ImageCollectionResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that field
 * null; applyFontVariant leaves this instance unchanged and returns a copy.
 */
data class SynopsisItemImage(
        @SerializedName("media_image")
        val mediaImage: String? = null,
        val name: String? = null,
        val description: String? = null,
        val source: String? = null,
        @SerializedName("image_resolution_paths")
        val imageResolutionPaths: ImageCollectionResponse? = null,
        val thumbnail: String? = null) : FontVariable<SynopsisItemImage> {

    /**
     * Only name and description pass through the font variant; mediaImage, source,
     * imageResolutionPaths and thumbnail are copied over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): SynopsisItemImage = copy(
            name = name.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant)
    )

}

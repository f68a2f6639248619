/*
 * Describes an image read by Gson, with media_image mapped to mediaImage, and lets its name take a
 * font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Image(
    @SerializedName("media_image") val mediaImage: String? = null,
    val name: String? = null,
    val thumbnail: String? = null
) : FontVariable<Image> {

    /**
     * Only name changes in the copy; a null name stays null.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Image {
        return copy(name = name?.applyFontVariant(fontVariant))
    }
}

/*
 * Carries an id plus a nullable name, url and image address; Gson reads the image address from the
 * image_url key.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Sponsor(
    val id: String,
    val name: String?,
    val url: String?,
    @SerializedName("image_url")
    val imageUrl: String?
): FontVariable<Sponsor> {
    /**
     * Returns a copy with only name passed through applyFontVariant, so id, url and imageUrl stay
     * as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Sponsor {
        return copy(
            name = name.applyFontVariant(fontVariant)
        )
    }
}

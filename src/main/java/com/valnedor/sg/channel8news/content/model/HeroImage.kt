/*
 * Carries a hero image's caption text and per-aspect-ratio URLs, and supplies font-adjusted copies
 * of its text through FontVariable.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.io.Serializable

data class HeroImage(
        val name: String? = "",
        val mediaImageUrl: String? = "",
        val thumbnailUrl: String?= "",
        var description: String? = "",
        val image16x9: String? = "",
        val image4x3: String? = "",
        val image2x3: String? = "",
        val image1x1: String? = "",
        val imageOriginal: String? = "",
        val id: String? = "",
        val image9x16: String?= ""

): Serializable, FontVariable<HeroImage> {

    /**
     * Returns a copy in which only name and description are transformed; the URLs and id carry
     * over unchanged, and a null name or description stays null because of the safe call.
     */
    override fun applyFontVariant(fontVariant: FontVariant): HeroImage = copy(
        name = name?.applyFontVariant(fontVariant),
        description = description?.applyFontVariant(fontVariant)
    )
}

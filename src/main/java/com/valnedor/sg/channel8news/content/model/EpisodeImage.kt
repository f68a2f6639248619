/*
 * Episode image metadata whose font variant pass returns a copy with the name, description and
 * thumbnail each rewritten.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class EpisodeImage(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val thumbnail: String? = null
) :FontVariable<EpisodeImage> {
    override fun applyFontVariant(fontVariant: FontVariant): EpisodeImage {

        // The id is kept as it is, and null fields stay null because the safe calls skip them.
        return copy(
            name = name?.applyFontVariant(fontVariant),
            description = description?.applyFontVariant(fontVariant),
            thumbnail = thumbnail?.applyFontVariant(fontVariant)
        )
    }
}

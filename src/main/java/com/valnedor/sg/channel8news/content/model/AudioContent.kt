/*
 * Describes an audio item whose description and name can be restyled for a chosen font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class AudioContent(
    val audioId: String?,
    val audioUrl: String?,
    val description: String?,
    val duration: String?,
    val image: String?,
    val name: String?
) : FontVariable<AudioContent> {

    override fun applyFontVariant(fontVariant: FontVariant): AudioContent {
        // Returns a copy in which only description and name pass through the imported
        // applyFontVariant; being called without a safe call, that extension receives null values
        // itself.
        return copy(
            description = description.applyFontVariant(fontVariant),
            name = name.applyFontVariant(fontVariant)
        )
    }
}

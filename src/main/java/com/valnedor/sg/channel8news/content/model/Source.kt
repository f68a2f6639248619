/*
 * Identifies a content source; every field defaults to an empty string, though name and link may
 * also be null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Source(
    val id: String = "",
    val name: String? = "",
    val link: String? = "",
) : FontVariable<Source> {
    override fun applyFontVariant(fontVariant: FontVariant): Source {
        // Only name is restyled; id and link are copied as they are.
        return copy(
            name = name?.applyFontVariant(fontVariant)
        )
    }
}

/*
 * Gallery block of images with an optional title and paragraph text; a font variant yields a copy
 * in which only the title is transformed.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class GalleryContent(
    val title: String?,
    val images: List<ImageContent>,
    val paragraph: String = ""
) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return this.copy(title = title.applyFontVariant(fontVariant))
    }
}

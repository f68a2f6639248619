/*
 * Describes an author with ids, image, summary, two names and a link, restyled by font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Author(
    val id: String,
    val uuid: String,
    val image: String?,
    val summary: String?,
    val chineseName: String?,
    val englishName: String?,
    val link: String?,
) : FontVariable<Author> {

    override fun applyFontVariant(fontVariant: FontVariant): Author {
        // Only chineseName is restyled, and the safe call keeps null as null; englishName and
        // summary copy unchanged.
        return copy(
            chineseName = chineseName?.applyFontVariant(fontVariant),
        )
    }
}

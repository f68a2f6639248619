/*
 * Live blog content; a font variant converts only the title, and a null title stays null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LiveBlogContent(
        val source: String,
        val title: String?
        ): Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content =
        copy(title = title?.applyFontVariant(fontVariant))
}

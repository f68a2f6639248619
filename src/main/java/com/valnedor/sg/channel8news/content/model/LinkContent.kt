/*
 * Holds a single link as content; applying a font variant returns this same instance.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class LinkContent(
    val link: String
) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return this
    }
}

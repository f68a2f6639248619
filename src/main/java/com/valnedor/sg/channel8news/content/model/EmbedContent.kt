/*
 * Embed block holding a script and a bsaeUrl; applying a font variant rewrites only the script and
 * keeps bsaeUrl as it is.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class EmbedContent(
    val script: String,
    val bsaeUrl: String?,
) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        val modifiedScript = script.applyFontVariant(fontVariant)
        return copy(script = modifiedScript)
    }
}

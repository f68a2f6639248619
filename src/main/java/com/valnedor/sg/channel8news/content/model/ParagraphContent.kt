/*
 * Holds one paragraph's body text as a content block.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ParagraphContent(val body: String) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        // Returns a copy with the body restyled and leaves this instance unchanged.
        return copy(body = body.applyFontVariant(fontVariant))
    }
}

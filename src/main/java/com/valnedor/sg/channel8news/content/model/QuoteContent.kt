/*
 * Models a quote block as quote text that is required and a source that may be null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class QuoteContent(
    val quote: String,
    val source: String?
) : Content() {
    /**
     * Only the quote is restyled, and the source is copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return copy(quote = quote.applyFontVariant(fontVariant))
    }
}

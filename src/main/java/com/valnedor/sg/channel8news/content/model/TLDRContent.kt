package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

/** The English summary block of an article: a headline and its summary. */
data class TLDRContent(
    val headline: String,
    val summary: String
) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return copy(headline = headline.applyFontVariant(fontVariant), summary = summary.applyFontVariant(fontVariant))
    }
}

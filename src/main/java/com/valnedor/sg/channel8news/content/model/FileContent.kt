/*
 * Content block of attachments with an optional image and title; applying a font variant returns a
 * copy in which only the title is transformed.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class FileContent(val files: List<AttachmentContent>, val imageContent: ImageContent?, val title: String?) :
    Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return this.copy(title = title.applyFontVariant(fontVariant))
    }
}

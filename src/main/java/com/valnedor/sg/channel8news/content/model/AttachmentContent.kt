/*
 * Describes a file attachment within content by id, file URL and size.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class AttachmentContent(
    val id: String?,
    val fileUrl: String?,
    val fileSize: String?,
) : Content() {

    /**
     * Holds no text to restyle, so the font variant is ignored and this same instance returned.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Content = this
}

/*
 * Content holding one data block. A font variant returns a copy with the block's variant applied.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class CIADataVideoListContent(
    val ciaData: DataCIA
): Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return copy(ciaData = ciaData.applyFontVariant(fontVariant))
    }
}

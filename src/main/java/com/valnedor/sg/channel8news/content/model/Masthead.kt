/*
 * Holds one masthead's content and produces font-variant copies of it, converting only the text
 * fields title, details and linkTitle.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Masthead(
    val id: String,
    val uuid: String?,
    val type: String?,
    val title: String?,
    val imageUrl: String?,
    val details: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val linkId: Int?,
    @ApiDataType val linkApiType: String?
) : FontVariable<Masthead> {

    override fun applyFontVariant(fontVariant: FontVariant): Masthead {
        // copy leaves the ids, image and link fields as they are, and null text fields stay null
        // through the safe calls.
        return copy(
            title = title?.applyFontVariant(fontVariant),
            details = details?.applyFontVariant(fontVariant),
            linkTitle = linkTitle?.applyFontVariant(fontVariant)
        )
    }
}

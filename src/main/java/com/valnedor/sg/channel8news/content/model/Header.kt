/*
 * Gson-mapped header whose font variant restyles only the title, returning a copy with lang
 * unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Header(
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("title")
    val title: String?
): FontVariable<Header> {

    override fun applyFontVariant(fontVariant: FontVariant): Header {
        return copy(title = title.applyFontVariant(fontVariant))
    }
}

/*
 * Holds a layout config of a title and optional headers, and returns a copy with a font variant
 * applied to both.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LayoutConfigCIA(
        @SerializedName("headers")
        val headers: List<Header>?,
        @SerializedName("title")
        val title: String? = ""
) : FontVariable<LayoutConfigCIA> {

    override fun applyFontVariant(fontVariant: FontVariant): LayoutConfigCIA {
        val newTitle = title.applyFontVariant(fontVariant)

        // A null header list stays null and does not become an empty list.
        val newHeaders = headers?.map {
            it.applyFontVariant(fontVariant)
        }

        return copy(headers = newHeaders, title = newTitle)
    }
}

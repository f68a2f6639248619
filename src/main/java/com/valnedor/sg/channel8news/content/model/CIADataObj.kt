/*
 * Wraps an optional context and data block read by Gson. A font variant rewrites only data,
 * leaving context untouched and a null data null.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class CIADataObj (

    @SerializedName("context")
    val context: ContextCIA?,

    @SerializedName("data")
    val data: DataCIA? = null

): FontVariable<CIADataObj>{
    override fun applyFontVariant(fontVariant: FontVariant): CIADataObj {
        return copy(
            data = data?.applyFontVariant(fontVariant)
        )
    }
}

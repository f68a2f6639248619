/*
 * Gson-mapped wrapper that pairs a context with a data payload. Applying a font variant copies
 * only data, leaves context unchanged and keeps a null data as null.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class PodcastObject(
    val context: Context?,
    @SerializedName("data")
    val data: Data?
) : FontVariable<PodcastObject> {
    override fun applyFontVariant(fontVariant: FontVariant): PodcastObject {
        return copy(
            data = data?.applyFontVariant(fontVariant)
        )
    }
}

/*
 * Describes one item of a block as read by Gson, where the JSON key publish_date fills
 * publishDate.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CIADataItem(

    val id: String,
    val categories: List<String>?,
    @SerializedName("publish_date")
    val publishDate: String?,
    val thumbnail: String?,
    val thumbnailType: String?,
    val title: String?,
    val url: String?,
    val urlEncrypted: String?,
    val clickThroughUrl: String?,
    val clickTrackerUrl: String?

) : FontVariable<CIADataItem>{
    override fun applyFontVariant(fontVariant: FontVariant): CIADataItem {
        // Only categories and title are rewritten. Ids, dates, thumbnails and URLs carry over
        // unchanged, and null fields stay null.
        return copy(
            categories = categories?.map { it.applyFontVariant(fontVariant) },
            title = title?.applyFontVariant(fontVariant),

        )
    }
}

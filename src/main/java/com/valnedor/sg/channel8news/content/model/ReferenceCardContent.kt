/*
 * Describes one reference card with its categories, media image and media details. getItemText
 * turns the media fields into a short badge string, and applyFontVariant returns a copy with only
 * the title restyled.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.getDurationString

data class ReferenceCardContent(
    val id: String?,
    val title: String?,
    val uid: String?,
    val createdDate: String?,
    val categoryList: List<ArticleResponse.ContentResponse.ReferenceCardResponse.ReferenceCardCategory>?,
    val mediaImage: String?,
    val duration: String?,
    val mediaCount: Int?,
    val mediaType: String?
) : FontVariable<ReferenceCardContent> {

    /**
     * The match is exact and case-sensitive, so a null mediaType or one with different casing is
     * not treated as a gallery.
     */
    fun isGallery(): Boolean =
            mediaType == "Gallery"


    /**
     * For a gallery, the badge counts the items after the first: mediaCount 5 gives "+4", while 1,
     * 0 or null give "". Any other card shows its formatted duration, or "" when the duration is
     * null or empty.
     */
    fun getItemText(): String {
        return if (isGallery()) {
            if (mediaCount != null && mediaCount > 1) {
                "+${mediaCount - 1}"
            } else ""
        } else {
            if (!duration.isNullOrEmpty()) {
                // toLong throws NumberFormatException when duration is not a whole number, for
                // example "1:30".
                duration.toLong().getDurationString()
            } else ""
        }
    }

    override fun applyFontVariant(fontVariant: FontVariant): ReferenceCardContent {
        return copy(title = title.applyFontVariant(fontVariant))
    }
}

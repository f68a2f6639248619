/*
 * Holds a content entry parsed by Gson that also carries categories, a thumbnail type and a click
 * tracker URL. Applying a font variant returns a copy with the categories and title restyled.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ItemCIA (
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("content_id")
    val contentId: String?,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("thumbnail_type")
    val thumbnailType: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("url_encrypted")
    val urlEncrypted: String?,
    @SerializedName("click_through_url")
    val clickThroughUrl: String?,
    @SerializedName("click_tracker")
    val clickTrackerUrl: String?
) : FontVariable<ItemCIA> {
    /**
     * Each category string is transformed on its own, and a null categories list stays null.
     * Fields such as url, urlEncrypted and clickTrackerUrl are copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        categories = categories?.map { it.applyFontVariant(fontVariant) },
        title = title.applyFontVariant(fontVariant)
    )
}

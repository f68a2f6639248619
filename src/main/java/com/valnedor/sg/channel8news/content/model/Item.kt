/*
 * Holds one content entry that Gson fills from snake_case JSON keys, and every field is nullable.
 * Applying a font variant makes a copy in which only the title is transformed.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Item (
    @SerializedName("click_through_url")
    val clickThroughUrl: String?,
    @SerializedName("content_id")
    val contentId: String?,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("url_encrypted")
    val url_encrypted: String? = null
) : FontVariable<Item> {
    /**
     * Every other field, including url and url_encrypted, is copied unchanged. A null title stays
     * null because of the safe call.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        title = title?.applyFontVariant(fontVariant)
    )
}

/*
 * Holds one content item read from JSON through Gson, together with the text size to show it at.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/**
 * Only the first three fields map to snake_case JSON keys; textSize has no default, so every
 * construction must pass one.
 */
data class ItemWithTextSize (
        @SerializedName("click_through_url")
        val clickThroughUrl: String?,
        @SerializedName("content_id")
        val contentId: String?,
        @SerializedName("publish_date")
        val publishDate: String?,
        val thumbnail: String?,
        val title: String?,
        val textSize: TextSize,
        val url: String? = null,
        val url_encrypted: String? = null)

/*
 * Gson-mapped article record that adds derived properties: the first category, the primary topic,
 * and whether that category's theme marks entertainment content.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import java.util.Locale

data class SourceContent(
    val nid: String? = null,
    val uuid: String? = null,
    val title: String? = null,
    @SerializedName("hero_image")
    val heroImage: MediaResponse? = null,
    @SerializedName("publishdate")
    val publishDate: String? = null,
    @SerializedName("lastupdated")
    val lastUpdated: String? = null,
    val categories: List<SourceCategory>? = emptyList(),
    val topics: List<SourceTopic>? = emptyList(),
    @SerializedName("primary_topic")
    val primaryTopic: SourceTopic? = null,
    val sponsor: List<Sponsor>? = emptyList(),
    @SerializedName("field_hero_video_export")
    val heroVideo: HeroVideoExport? = null,
    @SerializedName(value = "hero_gallery") val heroGallery: HeroGallery?,
    @SerializedName(value = "field_data_theme") val fieldDataTheme: String? = null
) {
    /**
     * Returns null when categories is null or empty; only the first category is ever read.
     */
    val firstCategory: SourceCategory?
        get() = categories?.firstOrNull()

    /**
     * Reads primaryTopic directly, so the topics list has no effect here.
     */
    val firstTopic: SourceTopic?
        get() = primaryTopic

    val isEntertainment: Boolean
        get() {
            // Content without a category is never treated as entertainment.
            val category = firstCategory ?: return false
            if (!category.dataTheme.isNullOrEmpty()) {
                // Matches any theme that contains "dark" after lowercasing, so "Theme-Dark"
                // becomes "theme-dark" and returns true; a null or empty theme falls through to
                // false.
                if (category.dataTheme!!.lowercase(Locale.getDefault()).contains("dark")) {
                    return true
                }
            }
            return false
        }
}

/*
 * Carries a category's id, name, link and theme from JSON, mapping the english_name and data_theme
 * keys; nothing here is restyled by font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SourceCategory(
    val id: String? = null,
    val name: String? = null,
    val link: String? = null,

    @SerializedName("english_name")
    val englishName: String? = null,

    @SerializedName("data_theme")
    val dataTheme: String? = null,
)

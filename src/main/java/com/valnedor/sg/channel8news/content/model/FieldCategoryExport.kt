/*
 * Gson-mapped category record; annotations map snake_case and hyphenated JSON keys onto camelCase
 * properties, and every field is nullable with a null default.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class FieldCategoryExport(
    val id: String? = null,
    val name: String? = null,
    val link: String? = null,
    @SerializedName("related_landing_page_nid") val relatedLandingPageNid: String? = null,
    @SerializedName("related_landing_page_url") val relatedLandingPageUrl: String? = null,
    @SerializedName("data-Theme") val dataTheme: String? = null
)

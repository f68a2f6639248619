/*
 * Gson maps the hyphenated JSON keys such as category-name onto these fields; any key missing from
 * the JSON leaves its field null.
 */
package com.valnedor.sg.channel8news.fast.models

import com.google.gson.annotations.SerializedName

data class FastCategoryIconDto(
    @SerializedName("category-name") val categoryName: String?,
    @SerializedName("english-name") val englishName: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("site") val site: String?
)

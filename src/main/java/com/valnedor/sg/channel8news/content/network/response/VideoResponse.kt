/*
 * Gson maps one video JSON object onto VideoResponse, matching each property to the key named in
 * its SerializedName, not the Kotlin name.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FieldCategoryExport

/**
 * Only tid is non-nullable; each other field may be null, and field_category_export holds a list
 * of FieldCategoryExport entries.
 */
data class VideoResponse(
    @SerializedName("tid") val tid: String,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image") val image: MediaResponse?,
    @SerializedName("description") val description: String?,
    @SerializedName("field_release_date_export") val releaseDate: String?,
    @SerializedName("data_theme") val dataTheme: String?,
    @SerializedName("nid") val nid: String?,
    @SerializedName("field_category_export") val fieldCategoryExport: List<FieldCategoryExport>? = emptyList()
)

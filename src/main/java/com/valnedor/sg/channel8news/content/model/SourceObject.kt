/*
 * Gson-mapped listing entry; SerializedName binds JSON keys that differ from the property names,
 * such as "data-theme", whose hyphen cannot appear in a Kotlin identifier.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SourceObject(
    val name: String,
    val tid: String,
    val uuid: String?,
    @SerializedName("english_name")
    val englishName: String? = null,
    @SerializedName("image")
    val imageObject: ImageObject? = null,
    val description: String?,
    @SerializedName("field_release_date_export")
    val fieldReleaseDateExport: String? = null,
    @SerializedName("data-theme")
    val dataTheme: String? = null,
    val nid: String? = null,
    @SerializedName("link")
    val link: String? = null
)

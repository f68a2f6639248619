/*
 * Gson-mapped hero media record with nullable fields; the media_image key is renamed by
 * annotation.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class FieldHeroMediaExport(
    @SerializedName("media_image") val mediaImage: String? = null,
    val name: String? = null,
    val thumbnail: String? = null
)

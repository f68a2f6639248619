/*
 * Gson model of a bookmark list response. Each entry carries a path, uuid, brand code, entity id,
 * deletion flag and date strings.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * A missing bookmarks key leaves the empty list, while an explicit JSON null yields null.
 */
data class BookmarkResponse(
    @SerializedName("bookmarks")
    val bookmarks: List<Bookmark>? = emptyList()
) {
    data class Bookmark(
        @SerializedName("path")
        val path: String?,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("brand_code")
        val brandCode: String? = null,
        @SerializedName("entity_id")
        val entityId: String,
        @SerializedName("isDeleted")
        val isDeleted: Boolean?,
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("modifiedDate")
        val modifiedDate: String?
    )
}

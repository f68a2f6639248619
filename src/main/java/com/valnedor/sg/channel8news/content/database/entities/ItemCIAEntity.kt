/*
 * Holds one itemcia row as a data class keyed by the non-null id, with every other field nullable.
 * Its companion names the table and each column.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class ItemCIAEntity(

    val id: String,

    val categories: List<String>?,

    val publishDate: String?,

    val thumbnail: String?,

    val thumbnailType: String?,

    val title: String?,

    val url: String?,

    val urlEncrypted: String?,

    val clickThroughUrl: String?,

    val clickTrackerUrl: String?
) {
    companion object {
        const val TABLE_NAME = "itemcia"

        /**
         * The id property maps to content_id, not id, so lookups by id must use this constant.
         */
        const val COL_ID = "content_id"
        const val COL_CATEGORIES = "categories"
        const val COL_PUBLISH_DATE = "publish_date"
        const val COL_THUMBNAIL = "thumbnail"
        const val COL_THUMBNAIL_TYPE = "thumbnail_type"
        const val COL_TITLE = "title"
        const val COL_URL = "url"
        const val COL_URL_ENCRYPTED = "url_encrypted"
        const val COL_THROUGH_URL = "click_through_url"
        const val COL_CLICK_TRACKER = "click_tracker"
    }
}

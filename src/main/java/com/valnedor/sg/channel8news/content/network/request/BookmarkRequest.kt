/*
 * Shapes a bookmark payload: a list of entries nested inside an "eightworldrevamp" object, each
 * with a uuid, optional entity_id and path, and an isDeleted flag.
 */
package com.valnedor.sg.channel8news.content.network.request

import com.google.gson.annotations.SerializedName

data class BookmarkRequest(@SerializedName("eightworldrevamp")
                           val eightWorldRevamp: Bookmarks) {
    data class Bookmarks(@SerializedName("bookmarks")
                         val bookmarks: List<Bookmark>)
    {
        /**
         * Under Gson's default settings a null entityId or path is omitted from the output rather
         * than written as null.
         */
        data class Bookmark(@SerializedName("uuid")
                            val uuid: String,
                            @SerializedName("entity_id")
                            val entityId: String?,
                            @SerializedName("path")
                            val path: String? = null,
                            @SerializedName("isDeleted")
                            val isDeleted: Boolean)
    }
}

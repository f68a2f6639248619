/*
 * Holds one masthead record with an optional link target, and its companion supplies the table and
 * column names used to store it.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType

data class MastheadEntity(
    val id: String,
    val uuid: String?,
    val type: String?,
    val title: String?,
    val imageUrl: String?,
    val details: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val linkId: Int?,
    @ApiDataType
    val linkApiType: String?
) {
    /**
     * Only id is non-nullable in the constructor, so every other column may come back null and
     * readers must handle that.
     */
    companion object {
        const val TABLE_NAME = "masthead"

        // Column name
        const val COL_ID = "id"
        const val COL_UUID = "uuid"
        const val COL_TYPE = "type"
        const val COL_TITLE = "title"
        const val COL_IMAGE_URL = "image_url"
        const val COL_DETAILS = "details"
        const val COL_LINK_TITLE = "link_title"
        const val COL_LINK_URL = "link_url"
        const val COL_LINK_ID = "link_id"
        /**
         * Stores the link's API type, which the constructor marks with ApiDataType.
         */
        const val COL_LINK_API_TYPE = "link_api_type"
    }
}

/*
 * Describes one hot topic row: a data class whose only non-null field is uuid. Its companion names
 * the hot_topic table and its ten columns, so queries can use constants rather than repeated
 * string literals.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

data class HotTopicEntity(

    val uuid: String,

    val id: Int?,

    val title: String?,

    val uri: String?,

    val weight: Int?,

    val enabled: Boolean?,

    @ScreenMode
    val screenMode: String?,

    val iconUrl: String?,

    @ApiDataType
    val apiType: String?,

    @ApiDataType
    val external: Boolean?
) {
    /**
     * Property and column names differ in places, such as screenMode and screen_mode, so code that
     * maps rows should use these constants.
     */
    companion object {
        const val TABLE_NAME = "hot_topic"

        const val COL_UUID = "uuid"
        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_URI = "uri"
        const val COL_WEIGHT = "weight"
        const val COL_ENABLED = "enabled"
        const val COL_SCREEN_MODE = "screen_mode"
        const val COL_ICON_URL = "icon_url"
        const val COL_API_TYPE = "api_type"
        const val COL_EXTERNAL = "external"
    }
}

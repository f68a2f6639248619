/*
 * Maps one row of the menu table for Room: each constructor parameter becomes a column named by a
 * companion constant. The primary key is uuid rather than the integer id, so two rows can share an
 * id, but inserting a repeated uuid clashes.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

/**
 * Only uuid and id are required, and every other column may be null, so readers must handle a
 * missing title, weight or flag.
 */
@Entity(tableName = MenuEntity.TABLE_NAME)
data class MenuEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_UUID) val uuid: String,
        @ColumnInfo(name = COL_ID) val id: Int,
        @ColumnInfo(name = COL_TITLE) val title: String?,
        @ColumnInfo(name = COL_URI) val uri: String?,
        @ColumnInfo(name = COL_WEIGHT) val weight: Int?,
        @ColumnInfo(name = COL_ENABLED) val enabled: Boolean?,
        @ColumnInfo(name = COL_SCREEN_MODE) @ScreenMode val screenMode: String?,
        @ColumnInfo(name = COL_ICON_URL) val iconUrl: String?,
        @ColumnInfo(name = COL_API_TYPE) @ApiDataType val apiType: String?,
        @ColumnInfo(name = COL_FAST_URL) @ApiDataType val fastUrl: String?
) {
    /**
     * Editing any of these strings renames a stored column.
     */
    companion object {
        const val TABLE_NAME = "menu"

        const val COL_UUID = "uuid"
        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_URI = "uri"
        const val COL_WEIGHT = "weight"
        const val COL_ENABLED = "enabled"
        const val COL_SCREEN_MODE = "screen_mode"
        const val COL_ICON_URL = "icon_url"
        const val COL_API_TYPE = "api_type"
        const val COL_FAST_URL = "fast_url"
    }
}

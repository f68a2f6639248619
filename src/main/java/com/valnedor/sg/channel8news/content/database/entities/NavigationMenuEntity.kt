/*
 * Maps one row of the navigation_menu table for Room, with column names taken from the companion
 * constants. Here the string id is the primary key and uuid is an ordinary column, the reverse of
 * the menu table. Only contentId and screenMode may be null.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

@Entity(tableName = NavigationMenuEntity.TABLE_NAME)
data class NavigationMenuEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_ID) val id: String,
        @ColumnInfo(name = COL_UUID) val uuid: String,
        @ColumnInfo(name = COL_NAME) val name: String,
        @ColumnInfo(name = COL_ENGLISH_NAME) val englishName: String,
        @ColumnInfo(name = COL_IMAGE) val image: String,
        @ColumnInfo(name = COL_CATEGORY) val category: String,
        @ColumnInfo(name = COL_CONTENT_ID) val contentId: String?,
        @ColumnInfo(name = COL_ICON_URL) val icon: String,
        @ColumnInfo(name = COL_SCREEN_MODE) @ScreenMode val screenMode: String?,
        @ColumnInfo(name = COL_INDEX) val index: Int,
        @ColumnInfo(name = COL_IS_WEB_VIEW) val isWebView: Boolean,
        @ColumnInfo(name = COL_URL) val url: String
) {
    /**
     * Changing any of these strings changes the stored schema, which Room accepts only with a
     * matching database migration.
     */
    companion object {
        const val TABLE_NAME = "navigation_menu"

        const val COL_ID = "id"
        const val COL_UUID = "uuid"
        const val COL_NAME = "name"
        const val COL_ENGLISH_NAME = "english_name"
        const val COL_IMAGE = "image"
        const val COL_CATEGORY = "category"
        const val COL_CONTENT_ID = "content_id"
        const val COL_ICON_URL = "icon_url"
        const val COL_SCREEN_MODE = "screen_mode"
        /**
         * index is an SQL keyword, so any hand-written query that names this column must quote it.
         */
        const val COL_INDEX = "index"
        const val COL_IS_WEB_VIEW = "is_web_view"
        const val COL_URL = "url"
    }
}

/*
 * Defines the Room table for one astrology detail record. The Kotlin property id is stored in the
 * nid column, not in a column named id. The content field is a list of strings, and Room can
 * persist a list only through a type converter registered on the database.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AstrologyDetailsEntity.TABLE_NAME)
data class AstrologyDetailsEntity(
    @PrimaryKey @ColumnInfo(name = COL_NID) val id: String,
    @ColumnInfo(name = COL_DATE) val date: String?,
    @ColumnInfo(name = COL_CONTENT) val content: List<String>?,
    @ColumnInfo(name = COL_NAME) val name: String?,
    @ColumnInfo(name = COL_SHORT_TITLE) val shortTitle: String?,
    @ColumnInfo(name = COL_ICON) val icon: String?,
    @ColumnInfo(name = COL_TYPE) val type: String?,
    @ColumnInfo(name = COL_LINK) val link: String?,
    @ColumnInfo(name = COL_UUID) val uuid: String?
) {
    /**
     * Editing any of these strings changes the SQLite schema that Room expects for this table.
     */
    companion object {
        const val TABLE_NAME = "astrology_details"

        const val COL_NID = "nid"
        const val COL_UUID = "uuid"
        const val COL_DATE = "date"
        const val COL_CONTENT = "content"
        const val COL_NAME = "name"
        const val COL_SHORT_TITLE = "short_title"
        const val COL_ICON = "icon"
        const val COL_TYPE = "type"
        const val COL_LINK = "link"
    }
}

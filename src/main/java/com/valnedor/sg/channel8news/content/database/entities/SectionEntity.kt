/*
 * Maps one row of the section table for Room, keyed by layoutId, with an optional background color
 * and classes value, both stored as plain text.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SectionEntity.TABLE_NAME)
data class SectionEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_LAYOUT_ID) val layoutId: String,
    @ColumnInfo(name = COL_BACKGROUND_COLOR) val backgroundColor: String?,
    @ColumnInfo(name = COL_CLASSES) val classes: String?
) {
    companion object {
        const val TABLE_NAME = "section"

        const val COL_LAYOUT_ID = "layout_id"
        const val COL_BACKGROUND_COLOR = "background_color"
        const val COL_CLASSES = "classes"
    }
}

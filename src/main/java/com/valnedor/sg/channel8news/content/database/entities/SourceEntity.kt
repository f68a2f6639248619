/*
 * Maps one row of the source table for Room, keyed by the string id. The name and link columns are
 * optional and may be stored as null.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SourceEntity.TABLE_NAME)
data class SourceEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_ID) val id: String,
        @ColumnInfo(name = COL_NAME) val name: String?,
        @ColumnInfo(name = COL_LINK) val link: String?
) {
    companion object {
        const val TABLE_NAME = "source"

        const val COL_ID = "id"
        const val COL_NAME = "name"
        const val COL_LINK = "link"
    }
}
